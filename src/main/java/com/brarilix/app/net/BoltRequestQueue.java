/*
 * Holds one Volley RequestQueue with its own disk cache folder, OkHttpStack transport and eight
 * network threads, plus a Handler for delayed submission. addDelayedRequest adds a request at once
 * for a zero delay and otherwise posts the add to the Handler. clear cancels every request the
 * queue holds, and stop halts its dispatchers.
 */
package com.brarilix.app.net;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class BoltRequestQueue {

    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 8;
    private Handler mHandler;

    private Context mContext;

    private RequestQueue mRequestQueue;


    public BoltRequestQueue(Context applicationContext) {
        mContext = applicationContext;

        // Handler() binds to the constructing thread's Looper, so the constructor must run on a
        // Looper thread, and delayed adds run on that thread.
        mHandler = new Handler();

        File file = mContext.getExternalFilesDir(null);
        if (file == null)
            file = mContext.getCacheDir();

        // 10 * 1024 * 1024 gives a 10 MiB disk cache in its own subdirectory of the app's external files dir, or of the internal cache dir when external storage is unavailable.
        DiskBasedCache cache = new DiskBasedCache(new File(file, "bolt_volley_cache"), 10 * 1024 * 1024);
        BasicNetwork network = new BasicNetwork(new OkHttpStack());

        mRequestQueue = new RequestQueue(cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE);
        mRequestQueue.start();
    }

    public void addDelayedRequest(final Request request, long delayMillis) {
        request.shouldCache();

        // A zero delay adds the request directly; any other value, negative included, goes through
        // postDelayed, where a negative delay runs as soon as possible. clear and stop do not
        // remove pending posts, so a delayed request can still enter the queue after either call.
        if (delayMillis == 0) {
            mRequestQueue.add(request);
        } else {
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRequestQueue.add(request);
                    }
                }, delayMillis);
            }
        }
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
