/*
 * Holds one Volley queue that is started in the constructor, so requests can be added at once,
 * either directly or after a delay through a main-thread Handler. clear cancels what the queue
 * holds, and stop halts its dispatchers.
 */
package com.brarilix.app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Volley queue with a disk cache in its own folder under the app's external files directory (or
 * its cache directory when that is unavailable), network through
 * OkHttpStack, and 4 network dispatcher threads.
 */
public class UserDataRequestQueue {

    private RequestQueue mRequestQueue;
    private Handler mHandler;
    private Context mContext;


    public UserDataRequestQueue(Context context) {
        this.mContext = context;

        mHandler = new Handler(Looper.getMainLooper());
        File file =null;
        // getExternalFilesDir returns null when external storage is unavailable, which is why the
        // cache directory is the fallback.
        if((file = context.getExternalFilesDir(null))==null) {
            file = context.getCacheDir();
        }
        // 10 * 1024 * 1024 caps the disk cache at 10485760 bytes.
        DiskBasedCache diskBasedCache = new DiskBasedCache(new File(file, "user_data_volley_cache"), 10 * 1024 * 1024);
        BasicNetwork basicNetwork = new BasicNetwork(new OkHttpStack());
        this.mRequestQueue = new RequestQueue(diskBasedCache, basicNetwork, 4);
        this.mRequestQueue.start();
    }

    public synchronized void addDelayedRequest(final Request request, long timeInMillis) {
        // A delay of 0 adds the request at once, and any other delay waits on the main thread. The
        // lock covers only this choice, not the later add.
        if (timeInMillis == 0) {
            this.mRequestQueue.add(request);
        } else if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRequestQueue.add(request);
                }
            }, timeInMillis);
        }
        else {
            this.mRequestQueue.add(request);
        }
    }

    public void addRequest(Request request) {
        mRequestQueue.add(request);
    }

    public void clear() {
        // Requests still waiting out their Handler delay are not in the queue yet, so they are not
        // cancelled and are added when their delay ends.
        mRequestQueue.cancelAll(request -> {
            // match every request
            return true;
        });
    }

    public void stop() {
        this.mRequestQueue.stop();
    }
}
