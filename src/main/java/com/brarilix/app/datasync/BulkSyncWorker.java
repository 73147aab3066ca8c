/*
 * Runs as a WorkManager worker that reads the "work_type" string from its input data and hands the
 * job to DataSyncServiceHandler. "schedule_bulk_sync_live" asks it to schedule a bulk sync with
 * Config.timeoutSeconds, while "schedule_bulk_sync" runs a bulk sync directly. The constructor
 * fills the injected fields from the application's Dagger component, so they are set before
 * WorkManager calls doWork. A missing or unknown work type does nothing, and doWork returns
 * success in every case.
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
import com.brarilix.app.events.EventBus;
import com.brarilix.app.net.BiRequestQueue;
import com.brarilix.app.util.Config;

import in.rebase.app.BaseApplication;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class BulkSyncWorker extends Worker {

    public Data workData;
    @Inject public BiRequestQueue biQueue;
    @Inject public AuthManager mAuthManager;
    @Inject public EventBus eventBus;
    public DefaultRetryPolicy defaultRetryPolicy;
    public DefaultRetryPolicy multipartRequestRetryPolicy;
    public BiSyncHandler biSyncHandler;
    public Executor mExecutor;
    @Inject public DataSyncServiceHandler dataSyncServiceHandler;
    public Context mContext;

    /**
     * The application context must be a BaseApplication, or the cast throws. workData is captured
     * once here, so doWork sees the values the work was enqueued with.
     */
    public BulkSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
        workData = workerParams.getInputData();
        ((BaseApplication)mContext.getApplicationContext()).applicationComponent.inject(this);
    }

    @Override
    public Result doWork() {
        FirebaseCrashlytics.getInstance().log("executing doWork() : BulkSyncWorker");
        workData.getString("work_type");

        if (workData != null && workData.getString("work_type") != null) {
            String workType = workData.getString("work_type");
            // Only these two strings are matched; any other value skips both calls.
            switch (workType) {
                case "schedule_bulk_sync_live":
                    dataSyncServiceHandler.scheduleBulkSync(Config.timeoutSeconds);
                    break;
                case "schedule_bulk_sync":
                    dataSyncServiceHandler.doBulkSync();
                    break;
            }
        }
        workData.getString("work_type");

        // Indicate whether the work finished successfully with the Result
        return new Result.Success();
    }
}
