/*
 * Queues background sync jobs with WorkManager according to a work-type string. enqueDataSyncWork
 * first initialises the injected auth manager. It then builds a connected-network constraint and,
 * per type, either a periodic BulkSyncWorker job, a one-time BulkSyncWorker job or a one-time
 * DataSyncWorker job. Each job carries its type under "work_type", and DataSyncWorker branches on
 * that key when it runs. Every branch enqueues under a unique name with KEEP, so a call made while
 * matching work is still queued adds nothing.
 */
package com.brarilix.app.datasync;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.util.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DataSyncWorkManager {
    @Inject
    public Context context;

    @Inject
    public AuthManager mAuthManager;

    public DataSyncWorkManager() {
    }

    public void enqueDataSyncWork(String workType) {
        // Runs before the type is checked, so even an unrecognised type triggers init(). It needs
        // mAuthManager injected first, or it throws NullPointerException.
        mAuthManager.init();

        Constraints mConstraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Arrow cases do not fall through. A null workType throws NullPointerException here, after
        // init() has already run, and an unknown string falls to default and queues nothing.
        switch (workType) {
            case "schedule_bulk_sync" -> {

                FirebaseCrashlytics.getInstance()
                        .log("DataSyncWorkManager() : after liveUpdateRequest Periodic");

                Map<String, Object> inputRequest = new HashMap<>();
                inputRequest.put("work_type", "schedule_bulk_sync");
                Data mData = new Data(inputRequest);
                // validates the serialized size of the input data
                Data.toByteArrayInternal(mData);

                // Repeats every Config.cacheSeconds seconds, starting 60 seconds after enqueue.
                // WorkManager raises any interval below 15 minutes to 15 minutes, so for example a
                // value of 300 still gives one run per 15 minutes.
                PeriodicWorkRequest liveUpdateRequest = new PeriodicWorkRequest
                        .Builder(
                        BulkSyncWorker.class, Config.cacheSeconds,  TimeUnit.SECONDS)
                        .setInitialDelay(60, TimeUnit.SECONDS)
                        .setConstraints(mConstraints)
                        .setInputData(mData)
                        .addTag("periodic_bulk_sync")
                        .build();

                // With KEEP, an existing periodic job under this name keeps its old schedule. A
                // changed Config.cacheSeconds therefore has no effect on it until that job is
                // cancelled.
                WorkManagerImpl
                        .getInstance(context)
                        .enqueueUniquePeriodicWork("periodic_data_sync", ExistingPeriodicWorkPolicy.KEEP, liveUpdateRequest);

            }
            case "schedule_bulk_sync_live" -> {

                FirebaseCrashlytics.getInstance()
                        .log("DataSyncWorkManager() : after liveUpdateRequest live");

                Map<String, Object> inputRequest = new HashMap<>();
                inputRequest.put("work_type", "schedule_bulk_sync_live");
                Data mData = new Data(inputRequest);
                // validates the serialized size of the input data
                Data.toByteArrayInternal(mData);

                OneTimeWorkRequest liveUpdateRequest = new OneTimeWorkRequest
                        .Builder(BulkSyncWorker.class)
                        .setConstraints(mConstraints)
                        .setInputData(mData)
                        .addTag("periodic_bulk_sync_live")
                        .build();

                // KEEP drops this request while an earlier unfinished one under the same name
                // exists; once that one finishes, the next call queues a new run.
                WorkManagerImpl
                        .getInstance(context)
                        .enqueueUniqueWork("periodic_data_sync_live", ExistingWorkPolicy.KEEP, liveUpdateRequest);

            }
            case "start_sync_service" -> {

                Map<String, Object> inputRequest = new HashMap<>();
                inputRequest.put("work_type", "start_sync_service");
                Data mData = new Data(inputRequest);
                // validates the serialized size of the input data
                Data.toByteArrayInternal(mData);

                FirebaseCrashlytics.getInstance()
                        .log("UserDataWorkManager() : inside enqueWorkManager");

                // DataSyncWorker reads "work_type" and, for this value, calls
                // dataSyncServiceHandler.startSyncService() when the network constraint is met.
                OneTimeWorkRequest dataSyncWorkRequest = new OneTimeWorkRequest.Builder(
                        DataSyncWorker.class)
                        .setConstraints(mConstraints)
                        .setInputData(mData)
                        .addTag("data_sync")
                        .build();

                WorkManagerImpl.getInstance(context)
                        .enqueueUniqueWork("data_sync", ExistingWorkPolicy.KEEP, dataSyncWorkRequest);

            }
            default -> {
            }
        }
        // Logged for every type, including unrecognised ones that queued nothing.
        FirebaseCrashlytics.getInstance().log("DataSyncWorkManager() : exiting enqueWorkManager");
    }
}
