package com.brarilix.app.datasync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.brarilix.app.userdata.newFlow.requestHandler.DataRequestHandler;

import javax.inject.Inject;

/**
 * Collects the due user data (SMS, device, installed apps) and queues it for upload. The
 * application's worker factory injects it.
 */
public class UserDataSyncWorker extends Worker {

    @Inject
    public DataRequestHandler dataRequestHandler;

    public UserDataSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        dataRequestHandler.requestAll();
        return Result.success();
    }
}
