/*
 * Volley HurlStack that opens each connection through OkUrlFactory, so Volley's HttpURLConnection
 * requests run on the given OkHttp client. The no-argument constructor makes a fresh client, and a
 * null client throws NullPointerException.
 */
package com.brarilix.app.net;

import com.android.volley.toolbox.HurlStack;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.net.HttpURLConnection;
import java.net.URL;

public class OkHttpStack extends HurlStack {
    private final OkUrlFactory mFactory;

    public OkHttpStack() {
        this(new OkHttpClient());
    }

    public OkHttpStack(OkHttpClient client) {
        if (client == null) {
            throw new NullPointerException("Client must not be null.");
        } else {
            this.mFactory = new OkUrlFactory(client);
        }
    }

    @Override
    public HttpURLConnection createConnection(URL url) {
        return this.mFactory.open(url);
    }
}
