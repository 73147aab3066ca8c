/*
 * Sends one stored sync record when WorkManager runs this job: it reads the record id from the
 * input data, loads the record, builds a pre-auth or authorized data-sync request whose success
 * and error callbacks both go to the shared BiSyncHandler, and adds it to a BiRequestQueue. doWork
 * returns success as soon as the request is queued, not when the server answers; the outcome
 * reaches the handler through its listener.
 */
package com.brarilix.app.datasync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.net.BiRequestQueue;

import in.rebase.app.BaseApplication;

import javax.inject.Inject;

public class BiSyncWorker extends Worker {

  public Context mContext;

  @Inject
  public BiRequestQueue biQueue;

  @Inject
  public AuthManager mAuthManager;

  @Inject
  public DataSyncActiveRecord dataSyncActiveRecord;

  public BiSyncHandler biSyncHandler;
  public DefaultRetryPolicy defaultRetryPolicy, multipartRequestRetryPolicy;

  public BiSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    mContext = context;
    ((BaseApplication)mContext.getApplicationContext()).applicationComponent.inject(this);
  }

  /**
   * Falls back to a queue built on the application context when injection left the field null.
   */
  private BiRequestQueue getQueue() {
    if(biQueue == null) {
      biQueue = new BiRequestQueue(getApplicationContext());
    }
    return biQueue;
  }

  @NonNull
  @Override
  public Result doWork() {
    // Stays 0 when the key is absent or its value is not a Long, so the lookup below then uses id
    // 0.
    long syncRecordId = 0;
    Object id = getInputData().getKeyValueMap().get("BI_REQUEST_ID");
    if(id instanceof Long) {
      syncRecordId = (Long)id;
    }
    DataSyncRecord dataSyncRecord = dataSyncActiveRecord.findById(syncRecordId);
    BiSyncHandler listener = BiSyncHandler.getSyncHandler(mContext);
    biSyncHandler = listener;
    // Fixed 180000 ms timeout with no retries, set here rather than taken from the handler's
    // configured policies.
    defaultRetryPolicy = new DefaultRetryPolicy(3 * 60 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    if (dataSyncRecord == null) {
      return Result.failure();
    }
    Request request;
    if (dataSyncRecord.getType() == DataSyncRequestType.PRE_AUTH) {
      BiSyncHandler.DataSyncListener syncListener = listener.getListener(dataSyncRecord);
      request = new PreAuthDataSyncRequest(dataSyncRecord, syncListener, syncListener);
      request.setRetryPolicy(defaultRetryPolicy);
      getQueue().addRequest(request);
    } else {
      BiSyncHandler.DataSyncListener syncListener = listener.getListener(dataSyncRecord);
      request = new DataSyncRequest(dataSyncRecord, syncListener, syncListener, mAuthManager);
      request.setRetryPolicy(defaultRetryPolicy);
      getQueue().addRequest(request);
    }

    return Result.success();
  }
}
