/*
 * Holds one Volley RequestQueue that sends requests over OkHttpStack, caches responses on disk and
 * runs four network threads. The constructor picks the cache folder, then builds and starts the
 * queue, so addRequest works as soon as construction returns. clear uses a filter that accepts
 * everything to cancel every request the queue holds, and stop halts its dispatchers.
 */
package com.brarilix.app.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class BiRequestQueue {

    private Context mContext;

    private RequestQueue mRequestQueue;

    public BiRequestQueue(Context applicationContext) {
        mContext = applicationContext;

        File file = mContext.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // cache dir is used instead.
        if (file == null)
            file = mContext.getCacheDir();
        file = new File(file, "volley");

        // 10 * 1024 * 1024 gives a 10 MiB disk cache in its own folder under the app's external files dir (or the internal cache dir).
        DiskBasedCache cache = new DiskBasedCache(file, 10 * 1024 * 1024);
        BasicNetwork network = new BasicNetwork(new OkHttpStack());

        int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;
        mRequestQueue = new RequestQueue(cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE);
        mRequestQueue.start();
    }

    public void addRequest(Request request) {
        mRequestQueue.add(request);
    }

    public void clear() {
        mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request){
                return true;
            }
        });
    }

    public void stop() {
        mRequestQueue.stop();
    }
}
