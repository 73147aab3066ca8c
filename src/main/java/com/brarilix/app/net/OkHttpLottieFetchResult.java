/*
 * Result handed to Lottie's network loader, built either as a failure carrying only an error
 * message or as a success carrying a response stream and its content type. The stream given to the
 * constructor is closed by close. A failure has no stream, so bodyByteStream throws IOException
 * and close does nothing.
 */
package com.brarilix.app.net;

import com.airbnb.lottie.network.LottieFetchResult;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public class OkHttpLottieFetchResult implements LottieFetchResult {
    private InputStream inputStream;
    private String error;
    private String contentType;
    private boolean successful;

    public OkHttpLottieFetchResult(String error) {
        this.error = error;
        this.inputStream = null;
        successful = false;
    }

    public OkHttpLottieFetchResult(InputStream inputStream, String contentType) {
        this.inputStream = inputStream;
        this.contentType = contentType;
        this.error = null;
        successful = true;
    }

    @NotNull
    @Override
    public InputStream bodyByteStream() throws IOException {
        if(inputStream == null) {
            throw new IOException("Input stream is null");
        }
        return inputStream;
    }

    @Override
    public void close() throws IOException {
        if (inputStream != null) {
            inputStream.close();
        }
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public String error() {
        return error;
    }

    @Override
    public boolean isSuccessful() {
        return successful;
    }
}
