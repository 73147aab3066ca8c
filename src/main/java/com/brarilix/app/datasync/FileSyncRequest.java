package com.brarilix.app.datasync;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.volley.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.ui.viewmodel.UserFileModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Uploads the file named by the record payload as a single multipart/form-data part. Images are
 * re-encoded before they are sent.
 */
public class FileSyncRequest extends AuthorizedSyncRequest {
    private static final String[] IMAGE_EXTS = new String[] {"jpg", "png", "gif", "jpeg"};

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    private final String boundary;
    private final String mMimeType;
    private String mFileName;
    private byte[] mMultipartBody;

    public FileSyncRequest(DataSyncRecord dataSyncRecord, Response.Listener<String> listener,
            Response.ErrorListener errorListener, AuthManager authManager) {
        super(dataSyncRecord, listener, errorListener, authManager);
        // The boundary comes from the clock, e.g. "apiclient-1700000000000". The same value must
        // be used in the content type and in every delimiter.
        this.boundary = new StringBuilder("apiclient-").append(System.currentTimeMillis())
                .toString();
        this.mMimeType = "multipart/form-data;boundary=" + boundary;

        // The payload is read as a local file path, not as JSON.
        File file = new File(dataSyncRecord.getPayload());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream outputStream = new DataOutputStream(bos);
        // the first file
        try {
            // Only image files get through getFileData. Any other extension throws, and
            // mMultipartBody then stays null.
            byte[] fileData = getFileData(file);
            mFileName = file.getName();
            buildPart(outputStream, fileData, file.getName());
            // send multipart form data necessary after file data
            outputStream.writeBytes(TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
            // pass to multipart body
            mMultipartBody = bos.toByteArray();
        } catch (IOException e) {
            // Failures are only logged here. The request is still built, and getBody() then
            // returns null.
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(FileSyncRequest.class.getSimpleName(), "Unable to create file data", e);
        }
    }

    /**
     * Writes out the bytes of the content string to the stream.
     * @param dataOutputStream output stream to post data to
     * @param content contents to post the output stream
     * @throws IOException if problems encountered reading from or writing to streams
     */
    private void buildPart(DataOutputStream dataOutputStream, byte[] content, String fileName)
            throws IOException {
        // opening boundary of the part
        dataOutputStream.writeBytes(new StringBuilder(TWO_HYPHENS)
                .append(boundary)
                .append(LINE_END)
                .toString());
        // The filename sent is the original name, even though the content has been re-encoded.
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + "uploaded_file" + "\"; filename=\"" + fileName + "\"" + LINE_END);
        dataOutputStream.writeBytes(LINE_END);
        ByteArrayInputStream input = new ByteArrayInputStream(content);
        // The file is copied in chunks of at most 1 MiB. Reading stops once the stream reports
        // zero bytes left.
        int bufferSize = Math.min(input.available(), 1024 * 1024);
        byte[] buffer = new byte[bufferSize];
        // read file and write it into form...
        int bytesRead = input.read(buffer, 0, bufferSize);

        while (bytesRead > 0) {
            dataOutputStream.write(buffer, 0, bufferSize);
            bufferSize = Math.min(input.available(), 1024 * 1024);
            bytesRead = input.read(buffer, 0, bufferSize);
        }
        // send form elements necessary after file data
        dataOutputStream.writeBytes(LINE_END);
    }

    /**
     * Reads the file at the path given in the file upload object and pulls image data as a byte
     * array.
     * @param userFile object to construct file data from
     * @return byte array representing data from the file
     * @throws IOException if unable to find, read, or convert file to byte array
     */
    private byte[] getFileData(File userFile) throws IOException {
        // The name is lower-cased so that "PHOTO.JPG" matches. The match is on the name's ending,
        // with no dot required.
        String lowerFileName = userFile.getName().toLowerCase();
        for (String ext: IMAGE_EXTS) {
            if (lowerFileName.endsWith(ext)) {
                Bitmap bm = BitmapFactory.decodeFile(userFile.getAbsolutePath());
                if (bm == null) {
                    throw new IOException("unable to decode bitmap : " + lowerFileName);
                }

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    // Every accepted image is re-encoded with the format UserFileModel.getFormat
                    // returns for "webp", at quality 90.
                    boolean result = bm.compress(UserFileModel.getFormat("webp"),
                            90, bos);

                    if (!result) {
                        throw new IOException(
                                "unable to compress bitmap : " + lowerFileName);
                    }

                    return bos.toByteArray();
                } finally {
                    // Runs on success and on a compress failure alike, so the bitmap's pixel
                    // memory is always released.
                    bm.recycle();
                    bos.close();
                }
            }
        }

        throw new IOException("invalid file extension : " + lowerFileName);
    }

    public String getFileName() {
        return mFileName;
    }

    @Override
    public byte[] getBody() {
        return mMultipartBody;
    }

    @Override public String getBodyContentType() {
        return mMimeType;
    }
}
