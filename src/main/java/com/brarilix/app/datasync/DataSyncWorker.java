/*
 * Carries out one data-sync job that WorkManager runs from DataSyncWorkManager's queue. The
 * constructor keeps the job's input data and fills the injected fields from the application's
 * component. doWork() branches on the "work_type" string: it starts the sync service for
 * "start_sync_service" or posts a BulkDataSyncRequestEvent for "schedule_bulk_sync", and it
 * reports success in every case.
 */
package com.brarilix.app.datasync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.BulkDataSyncRequestEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.net.BiRequestQueue;

import in.rebase.app.BaseApplication;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class DataSyncWorker extends Worker {
    public Context mContext;
    public Data workData;

    @Inject
    public EventBus eventBus;

    @Inject
    public BiRequestQueue biQueue;

    @Inject
    public Executor mExecutor;

    @Inject
    public AuthManager mAuthManager;

    @Inject
    public BiSyncHandler biSyncHandler;

    @Inject
    public DefaultRetryPolicy multipartRequestRetryPolicy;

    @Inject
    public DefaultRetryPolicy defaultRetryPolicy;

    @Inject
    public DataSyncServiceHandler dataSyncServiceHandler;

    /**
     * Injection happens here, so the fields are set before WorkManager calls doWork(). The cast
     * needs the application object to be a BaseApplication, or construction throws
     * ClassCastException.
     */
    public DataSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
        workData = workerParams.getInputData();

        ((BaseApplication) mContext.getApplicationContext())
                .applicationComponent.inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        FirebaseCrashlytics.getInstance().log("executing doWork() : DataSyncWorker");

        workData.getString("work_type");
        // A missing work_type skips the switch entirely, and an unknown value reaches default;
        // both do nothing.
        if (workData != null && workData.getString("work_type") != null) {

            switch(workData.getString("work_type")) {
                case "start_sync_service" -> {
                   dataSyncServiceHandler.startSyncService();
                }
                case "schedule_bulk_sync" -> eventBus.post(new BulkDataSyncRequestEvent());
                default -> {
                }
            }
        }

        workData.getString("work_type");

        // Success is returned whatever branch ran, so WorkManager does not retry this job on its
        // own, even when nothing was done.
        return Result.success();
    }
}
