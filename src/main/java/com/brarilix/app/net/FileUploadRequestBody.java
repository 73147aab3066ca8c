/*
 * Streams a file as an OkHttp request body and posts FileProgressEvent percentages to the EventBus
 * while writing. contentLength reports the file size, and writeTo copies the file in reads of up
 * to 2048 bytes, flushing each one to the sink. lastProgressUpdateTs lives on the instance, so if
 * the body is written again, the throttle state carries over.
 */
package com.brarilix.app.net;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FileProgressEvent;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.internal.Util;

import okio.Okio;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Source;

public class FileUploadRequestBody extends RequestBody
{

    private final File mFile;
    private final String mContentType;
    private static final int SEGMENT_SIZE = 2048;
    private EventBus mEventBus;

    private long lastProgressUpdateTs;

    public FileUploadRequestBody(File file, String fileType, EventBus mEventBus)
    {
        this.mFile = file;
        this.mContentType = fileType;
        this.mEventBus = mEventBus;
    }

    @Override
    public long contentLength()
    {
        return mFile.length();
    }

    @Override
    public MediaType contentType()
    {
        return MediaType.parse(mContentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException
    {
        Source source = null;
        try
        {
            source = Okio.source(mFile);
            long total = 0;
            long read;

            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1)
            {
                total += read;
                sink.flush();

                // Post progress at most about once per second
                if (System.currentTimeMillis() / 1000 - lastProgressUpdateTs > 1) {
                    lastProgressUpdateTs = System.currentTimeMillis()/1000;
                    // Integer percentage: 1500 of 3000 bytes gives 1500*100/3000 = 50. An empty
                    // file never gets here, because its first read returns -1.
                    mEventBus.post(new FileProgressEvent(mFile.getName(), total * 100 / contentLength()));
                }
            }
        }
        finally
        {
            // The source is closed even when a read, flush or post throws.
            Util.closeQuietly(source);
        }
    }

}
