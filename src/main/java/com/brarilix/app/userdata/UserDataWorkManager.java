package com.brarilix.app.userdata;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brarilix.app.datasync.UserDataSyncWorker;

/**
 * Schedules the user-data collection to run once the network is up.
 */
public class UserDataWorkManager {
    private final Context context;

    public UserDataWorkManager(Context context) {
        this.context = context;
    }

    /**
     * A run already waiting is kept; a new one is queued only after it has run.
     */
    public void enqueWorkManager() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UserDataSyncWorker.class)
                .setConstraints(constraints)
                .addTag("user_data_sync")
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("user_data_sync", ExistingWorkPolicy.KEEP, request);
    }
}
