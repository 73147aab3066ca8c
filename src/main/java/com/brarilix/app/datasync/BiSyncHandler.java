/*
 * Runs pending sync records through WorkManager and Volley one step at a time. sync picks a record
 * id, a PRE_AUTH record first or else a BI record when nothing is outstanding, enqueues a
 * BiSyncWorker for it and counts it in requestCount; the worker sends the request with a
 * DataSyncListener from this class. Callbacks hop to a single-thread executor, where success
 * deletes the record, posts a SYNCED event and calls sync(-1) for the next one, and failure marks
 * the record FAILED, grows mCurrentTimeOut and may post a DataSyncErrorEvent. requestCount changes
 * only under this object's lock, which sync also holds.
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.BulkDataSyncResponseEvent;
import com.brarilix.app.events.DataSyncErrorEvent;
import com.brarilix.app.events.DataSyncErrorType;
import com.brarilix.app.events.DataSyncResponseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FileSyncResponseEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.DbRecord;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;
import com.brarilix.common.userdata.FirstDataUploadCompletion;

import in.rebase.app.BaseApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

public class BiSyncHandler {

  private static final double BACKOFF_MULT = 1.2;

  private static final int MAX_RETRY_COUNT = 5;

  /**
   * Reset to the default on every success and grown on every failure; notifyServerError compares
   * it with MAX_TIMEOUT_IN_MS to decide whether to report.
   */
  private long mCurrentTimeOut = DEFAULT_TIMEOUT_IN_MS;

  private static final int DEFAULT_TIMEOUT_IN_MS = 1000 * 10;

  private static final int MAX_TIMEOUT_IN_MS = 1000 * 50;

  public Context mContext;

  @Inject
  public EventBus eventBus;

  @Inject
  public DataSyncActiveRecord dataSyncActiveRecord;

  @Inject
  public SharedPreferences mSharedPreferences;

  @Inject
  public ServerSyncResponseHandler mServerSyncResponseHandler;

  @Inject
  public ClientConfigurationActiveRecord mClientConfig;

  @Inject
  public AuthManager mAuthManager;

  @Inject
  public ForegroundServiceNotificationUtil foregroundServiceNotificationUtil = new ForegroundServiceNotificationUtil();

  /**
   * Process-wide instance handed out by getSyncHandler and created with the first caller's
   * Context.
   */
  private static BiSyncHandler biSyncHandler;
  private ScheduledExecutorService mScheduler;
  private Executor mExecutor;

  /**
   * Enqueued requests not yet answered: sync increments it, both completion paths decrement it,
   * and sync(-1) starts a BI record only when it is zero.
   */
  private int requestCount = 0;

  private static Map<String, FirstDataUploadCompletion> userDataTypeToUploadStatusObj = new HashMap<>();

  private static boolean isAllDataSyncCompleted = false;


  public DefaultRetryPolicy defaultRetryPolicy, multipartRequestRetryPolicy;

  public enum SyncState {
    INIT,
    RUNNING,
    STOPPED
  }

  private SyncState mSyncState = SyncState.INIT;

  /**
   * Lazily creates the one handler; every later call returns it and ignores the context passed in.
   */
  public static BiSyncHandler getSyncHandler(Context context) {
    if(biSyncHandler == null) {
      biSyncHandler = new BiSyncHandler(context);
    }
    return biSyncHandler;
  }

  private BiSyncHandler(Context context) {
    this.mContext = context;
    ((BaseApplication)mContext.getApplicationContext()).applicationComponent.inject(this);
    // mClientConfig is injected above; if it is still null, both timeouts take the
    // 3*60*1000 = 180000 ms fallback.
    int timeout = mClientConfig == null ? 3*60*1000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
    // Zero retries, so Volley makes one attempt with this timeout and then reports the error.
    defaultRetryPolicy = new DefaultRetryPolicy(timeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    int bigTimeout = mClientConfig == null ? 3*60*1000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_BIG_TIMEOUT_IN_MS).intValue();
    multipartRequestRetryPolicy = new DefaultRetryPolicy(bigTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    mScheduler = Executors.newSingleThreadScheduledExecutor();
    // One thread, so listener callbacks are handled in arrival order and never overlap.
    mExecutor = Executors.newSingleThreadExecutor();
  }

  /**
   * One object serves as both success and error listener for a single record, so the worker can
   * pass it twice.
   */
  public class DataSyncListener implements Response.Listener<String>, Response.ErrorListener {

    private DataSyncRecord mRecord;

    public DataSyncListener(DataSyncRecord dataSyncRecord) {
      mRecord = dataSyncRecord;
    }

    /**
     * Builds a Crashlytics log line from whichever parts are non-null; class Foo, id 5, user 7 and
     * path items give "Server Sync Error for: Foo#5#/users/7/items".
     */
    private String getErrorMessageForLogs(DataSyncRecord syncRecord) {
      String errorMessage = "Server Sync Error for: ";
      if(syncRecord.getSyncRecordClass() != null) {
        errorMessage = new StringBuilder(errorMessage).append(syncRecord.getSyncRecordClass()).toString();
      }
      if(syncRecord.getSyncRecordId() != null) {
        errorMessage = new StringBuilder(errorMessage).append("#")
            .append(syncRecord.getSyncRecordId()).toString();
      }
      if(syncRecord.getResourcePath() != null) {
        errorMessage = new StringBuilder(errorMessage).append("#")
            .append(mAuthManager.getUserId() != null ? new StringBuilder("/users/")
                .append(mAuthManager.getUserId()).toString() : "")
            .append("/").append(syncRecord.getResourcePath()).toString();
      }
      return errorMessage;
    }

    private void notifyServerError(VolleyError error) {
      // Checked after onDataSyncFailure has grown the timeout: from the default, the first two
      // failures in a row stay below 50000 ms and the third reaches it, so the event is posted
      // from the third consecutive failure on until a success resets the timeout.
      if(mCurrentTimeOut >= MAX_TIMEOUT_IN_MS) {
        eventBus.postOnMainThread(new DataSyncErrorEvent(DataSyncErrorType.getErrorType(error)));
      }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
      mExecutor.execute(new Runnable() {
        @Override
        public void run() {
          onDataSyncFailure(mRecord, error.getMessage());
          // Only server and timeout errors go to Crashlytics; the record is marked failed for
          // every error type.
          if(error instanceof ServerError || error instanceof TimeoutError) {
            FirebaseCrashlytics.getInstance().log(getErrorMessageForLogs(mRecord));
            FirebaseCrashlytics.getInstance().recordException(error);
          }
          notifyServerError(error);
        }
      });
    }

    @Override
    public void onResponse(final String response) {
      mExecutor.execute(new Runnable() {
        @Override
        public void run() {
          onDataSyncComplete(mRecord, response);
        }
      });
    }
  }

  /**
   * True when any network whose type name is WIFI or MOBILE, in any letter case, reports
   * connected; other network types are ignored.
   */
  private boolean haveNetworkConnection() {
    boolean haveConnectedWifi = false;
    boolean haveConnectedMobile = false;

    ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
    for (NetworkInfo ni : netInfo) {
      if (ni.getTypeName().equalsIgnoreCase("WIFI"))
        if (ni.isConnected()) {
          haveConnectedWifi = true;
        }
      if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
        if (ni.isConnected()) {
          haveConnectedMobile = true;
        }
    }
    return haveConnectedWifi || haveConnectedMobile;
  }

  /**
   * CREATE, UPDATE and BI report the record's class and id, UPLOAD reports its payload, BULK_QUERY
   * only the response; every other type yields null, so callers post nothing.
   */
  private Object getEventForRequest (DataSyncRecord syncRecord, String response, DataSyncStatus status) {
    switch (syncRecord.getType()) {
      case CREATE:
      case UPDATE:
      case BI:
        return new DataSyncResponseEvent(syncRecord.getSyncRecordClass(),
            syncRecord.getSyncRecordId(), status, response);
      case UPLOAD:
        return new FileSyncResponseEvent(syncRecord.getPayload(), response, status);
      case BULK_QUERY:
        return new BulkDataSyncResponseEvent(response, status);
    }
    return null;
  }

  private void onDataSyncComplete(DataSyncRecord dataSyncRecord, String response) {

    // Taken under the same lock as sync, so the count sync reads is never mid-update.
    synchronized (this) {
      requestCount--;
    }
    mCurrentTimeOut = DEFAULT_TIMEOUT_IN_MS;
    Object event = getEventForRequest(dataSyncRecord, response, DataSyncStatus.SYNCED);
    if(event != null) {
      eventBus.post(event);
    }
    // Deleted before sync(-1) so the lookup there can't pick this same record again.
    dataSyncActiveRecord.delete(dataSyncRecord.getId());
    // Chains the next record; the failure path has no such call.
    sync(-1);
  }

  private void onDataSyncFailure(DataSyncRecord dataSyncRecord, String errorMessage) {
    synchronized (this) {
      requestCount--;
    }
    // Each failure grows the timeout by BACKOFF_MULT times itself: 10000, 22000, 48400, 106480 ms.
    if(mCurrentTimeOut < MAX_TIMEOUT_IN_MS) {
      mCurrentTimeOut += mCurrentTimeOut * BACKOFF_MULT;
    }
    // The record stays in the store with FAILED status instead of being deleted.
    if(dataSyncRecord != null) {
      dataSyncActiveRecord.updateStatus(dataSyncRecord, DataSyncStatus.FAILED);
      Object event = getEventForRequest(dataSyncRecord, errorMessage, DataSyncStatus.FAILED);
      if(event != null) {
        eventBus.post(event);
      }
    }
  }

  public DataSyncListener getListener(DataSyncRecord syncRecord) {
    return new DataSyncListener(syncRecord);
  }

  /**
   * An explicit id is enqueued whatever requestCount is; -1 means pick one. With requestCount 1,
   * no PRE_AUTH record and a BI record 12, sync(-1) returns without enqueuing; with requestCount 0
   * it enqueues 12 and requestCount becomes 1.
   */
  public synchronized void sync(long syncRecordId) {
    if(syncRecordId == -1) {
      // PRE_AUTH records take precedence and are picked even while other requests are outstanding.
      DbRecord dbRecord = dataSyncActiveRecord.findFirstByType(DataSyncRequestType.PRE_AUTH);
      if(dbRecord != null) {
        syncRecordId = (long)dbRecord.getId();
      }
    }
    if(requestCount == 0 && syncRecordId == -1) {
      DbRecord dbRecord = dataSyncActiveRecord.findFirstByType(DataSyncRequestType.BI);
      if(dbRecord != null) {
        syncRecordId = (long)dbRecord.getId();
      }
    }
    if(syncRecordId == -1) {
      return;
    }
    // BiSyncWorker reads the id back under this same key.
    Data data = new Data.Builder()
        .putLong("BI_REQUEST_ID", syncRecordId)
        .build();
    OneTimeWorkRequest request =
        new OneTimeWorkRequest.Builder(BiSyncWorker.class)
            .setInputData(data)
            .build();
    WorkManager
        .getInstance(mContext)
        .enqueue(request);
    requestCount++;
  }

}
