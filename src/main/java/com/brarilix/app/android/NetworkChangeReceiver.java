package com.brarilix.app.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarilix.app.datasync.DataSyncWorkManager;

import javax.inject.Inject;

import in.rebase.app.BaseApplication;

/**
 * When the network comes back, starts sending the queued changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Inject
    public DataSyncWorkManager dataSyncWorkManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((BaseApplication) context.getApplicationContext()).applicationComponent.inject(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            dataSyncWorkManager.enqueDataSyncWork("start_sync_service");
        }
    }
}
