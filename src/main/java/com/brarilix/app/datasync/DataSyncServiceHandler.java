/*
 * Runs a loop that sends queued DataSyncRecords one at a time. startSyncService moves the state to
 * RUNNING and calls sync, which picks the next record (only PRE_AUTH records until the auth
 * manager is ready) and sends it through the file upload service or the request queue, with a
 * DataSyncListener attached. Listener callbacks are run on a single-thread executor. A success
 * posts a response event, deletes the row and sends the next one. A failure marks the row FAILED
 * and retries after a growing delay. The loop stops when no record is left or after 10 failures in
 * a row. Separately, a scheduler posts bulk-sync request events at a fixed rate.
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.BulkDataSyncRequestEvent;
import com.brarilix.app.events.BulkDataSyncResponseEvent;
import com.brarilix.app.events.DataSyncErrorEvent;
import com.brarilix.app.events.DataSyncErrorType;
import com.brarilix.app.events.DataSyncResponseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FileSyncResponseEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.net.FileUploadService;
import com.brarilix.app.net.OkHttpFileSyncRequest;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;
import com.brarilix.common.userdata.FirstDataUploadCompletion;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.sqlutil.TextHelper;

/**
 * Sends pending {@link DataSyncRecord}s one after another, retrying failed requests with a growing delay.
 */
public class DataSyncServiceHandler {

    /**
     * Each retry adds 1.2 times the current delay, so the delay grows by 2.2x: 10000, 22000,
     * 48400, then 106480 ms, after which it stops growing.
     */
    private static final double BACKOFF_MULT = 1.2;
    private static final int DEFAULT_TIMEOUT_IN_MS = 10000;
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * The delay only grows while it is below this value, so the last step can pass it (48400
     * becomes 106480). Error events are posted only once the delay has reached it.
     */
    private static final int MAX_TIMEOUT_IN_MS = 50000;
    public Context mContext;
    /**
     * Used for the connectivity and foreground-service checks made after a failure on Android O
     * and later, so it must be set before any request fails.
     */
    public Context context;
    /**
     * The public collaborators below are not set by the constructor; the fields sync and
     * stateTransition use must be assigned before startSyncService is called.
     */
    public DataSyncActiveRecord dataSyncActiveRecord;
    public EventBus eventBus;
    public ClientConfigurationActiveRecord mClientConfig;
    public FileUploadService mFileUploadService;
    public BoltRequestQueue mRequestQueue;
    public ServerSyncResponseHandler mServerSyncResponseHandler;
    public SharedPreferences mSharedPreferences;
    private static Map<String, FirstDataUploadCompletion> userDataTypeToUploadStatusObj = new HashMap<String, FirstDataUploadCompletion>();
    private static boolean isAllDataSyncCompleted = false;
    public AuthManager mAuthManager;
    /**
     * Kept so cancelBulkSync can stop the fixed-rate task started by scheduleBulkSync.
     */
    private ScheduledFuture<?> bulkSyncTask;
    public DefaultRetryPolicy defaultRetryPolicy;
    /**
     * Single thread, so listener callbacks are handled one at a time in the order they arrive.
     */
    private Executor mExecutor;
    /**
     * Consecutive failures; set back to 0 on start, on success and after a retry timeout.
     */
    private int mFailCount;
    public ForegroundServiceNotificationUtil foregroundServiceNotificationUtil;
    /**
     * Delay in ms used for the next retry; set back to the default only by a successful request.
     */
    private long mCurrentTimeOut = DEFAULT_TIMEOUT_IN_MS;
    private ScheduledExecutorService mScheduler;
    private ServiceState mState;
    public DefaultRetryPolicy multipartRequestRetryPolicy;

    public enum ServiceState {
        INIT,
        RUNNING,
        STOPPED
    }

    public enum ServiceEvent {
        NEW_LOG_REQUEST,
        REQUEST_LIST_EMPTY,
        REQUEST_SUCCESSFUL,
        REQUEST_FAILED,
        REQUEST_RETRY_TIMEOUT
    }

    public DataSyncServiceHandler(AuthManager authManager) {
        foregroundServiceNotificationUtil = new ForegroundServiceNotificationUtil();
        mScheduler = Executors.newSingleThreadScheduledExecutor();
        mExecutor = Executors.newSingleThreadExecutor();
        mState = ServiceState.INIT;
        mFailCount = 0;
        mAuthManager = authManager;
        // mClientConfig has not been assigned at this point, so both policies get 180000 ms. With
        // zero Volley retries, retrying is left to scheduleRetry.
        defaultRetryPolicy = new DefaultRetryPolicy(mClientConfig == null ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(),
                0, 1.0F);
        multipartRequestRetryPolicy = new DefaultRetryPolicy(
                mClientConfig != null ? mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_BIG_TIMEOUT_IN_MS).intValue() : 180000,
                0, 1.0F);
    }

    private DataSyncRecord findNext() {
        // Until the auth manager is ready, only PRE_AUTH rows are sent and all other rows wait in
        // the table.
        if (mAuthManager.isReady())
            return dataSyncActiveRecord.findNextOrderedRequest();
        else
            return dataSyncActiveRecord.findFirstByType(DataSyncRequestType.PRE_AUTH);
    }

    private Object getEventForRequest(DataSyncRecord request, String message, DataSyncStatus status) {
        // Create, update and BI events carry the record class and id, so a listener can tell which
        // local record the result belongs to.
        switch (request.getType()) {
            case CREATE:
            case UPDATE:
            case BI:
                return new DataSyncResponseEvent(request.getSyncRecordClass(), request.getSyncRecordId(), status, message);
            case BULK_QUERY:
                return new BulkDataSyncResponseEvent(message, status);
            case UPLOAD:
                return new FileSyncResponseEvent(request.getPayload(), message, status);
            default:
                // PRE_AUTH and USER_DATA requests post no event here
                return null;
        }
    }

    private boolean haveNetworkConnection() {
        // Counts as online only when a network whose type name is WIFI or MOBILE is connected;
        // other network types are ignored.
        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()) haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()) haveConnectedMobile = true;

        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    private void scheduleRetry() {
        // This runs after mFailCount has been increased, so the 10th failure in a row ends the
        // loop instead of retrying.
        if (mFailCount >= 10) {
            stateTransition(ServiceEvent.REQUEST_RETRY_TIMEOUT);
        } else {
            if (mCurrentTimeOut < MAX_TIMEOUT_IN_MS) {
                mCurrentTimeOut += mCurrentTimeOut * BACKOFF_MULT;
            }

            getClass().getName();
            // sync looks up the next record again; findNext does not filter by status, so the
            // FAILED row is normally picked again because it keeps the lowest id.
            sync(mCurrentTimeOut);
        }
    }

    /**
     * Synchronized so that a start call and executor callbacks never change mState and mFailCount
     * at the same time. The lock is held for the whole transition, including any network wait and
     * the next sync call.
     */
    private synchronized void stateTransition(ServiceEvent event) {
        switch (event) {
            case NEW_LOG_REQUEST:
                // Does nothing while already RUNNING, so repeated start calls never put a second
                // request in flight.
                if (mState != ServiceState.RUNNING) {
                    FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog " +
                            "Starting sync service");
                    mServerSyncResponseHandler.init();
                    mState = ServiceState.RUNNING;
                    mFailCount = 0;
                    // The first request is sent with no delay.
                    sync(0);
                }
                break;

            case REQUEST_LIST_EMPTY:
                // Only a running service stops; an empty queue found in any other state changes
                // nothing.
                if (mState == ServiceState.RUNNING) {
                    mState = ServiceState.STOPPED;
                    // The response handler is destroyed only when auth is ready; otherwise the
                    // service stops and the handler stays initialized.
                    if (mAuthManager.isReady()) {
                        FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog " +
                                "De-Registering handlers after stopping sync service");
                        mServerSyncResponseHandler.destroy();
                        FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog, " +
                                 "De-Registering handlers after stopping sync service");
                        stopDataSyncService();
                        FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog " +
                                "De-Registering handlers after stopped sync service");
                    } else {
                        getClass().getName();
                        stopDataSyncService();
                    }
                } else {
                    getClass().getName();
                }

                break;

            case REQUEST_SUCCESSFUL:
                // A success clears the failure streak and sends the next record straight away.
                mFailCount = 0;
                FirebaseCrashlytics.getInstance().log(getClass().getName() + " RequestLog " +
                        "Successfully Processed request");
                sync(0);
                break;

            case REQUEST_FAILED:
                mFailCount++;
                FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog " +
                        "Last request failed");
                // On Android O and later, while the foreground service runs, checks the network
                // once a second for up to 30 s. If a connection appears, the retry is scheduled.
                // If none appears in time, the service stops and no retry is scheduled. If the
                // foreground service stops during the wait, the loop ends and the retry at the
                // bottom is scheduled. The wait blocks the executor thread, so other callbacks
                // queue behind it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ForegroundServiceNotificationUtil.isForegroundServiceRunning(this.context)) {
                        long timeToWait = System.currentTimeMillis() + 30 * 1000;

                        // wait up to 30 seconds for a network connection before retrying
                        while (ForegroundServiceNotificationUtil.isForegroundServiceRunning(this.context)) {
                            if (!haveNetworkConnection()) {
                                long timeNow = System.currentTimeMillis();
                                if (timeNow < timeToWait) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // This stop sets STOPPED and leaves mFailCount and the
                                    // response handler as they are; a later start sets the count
                                    // back to zero and calls init.
                                    mState = ServiceState.STOPPED;
                                    FirebaseCrashlytics.getInstance().log(getClass().getName() + ":failed " +
                                            "RequestLog, in handler before stopping sync service");
                                    stopDataSyncService();
                                    FirebaseCrashlytics.getInstance().log(getClass().getName() + ":failed " +
                                            "RequestLog, in handler after stopping sync service");
                                    return;
                                }
                            } else {
                                scheduleRetry();
                                return;
                            }
                        }
                        scheduleRetry();
                    } else {
                        scheduleRetry();
                    }
                } else {
                    scheduleRetry();
                }
                break;

            case REQUEST_RETRY_TIMEOUT:
                // Both branches destroy the response handler and stop the service; clearing the
                // fail count lets a later run start from zero.
                mState = ServiceState.STOPPED;
                if (mAuthManager.isReady()) {
                    FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog " +
                            "REQUEST_RETRY_TIMEOUT De-Registering handlers and stopping sync service");
                    mServerSyncResponseHandler.destroy();
                    FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog " +
                            "REQUEST_RETRY_TIMEOUT De-Registered handlers and stopping sync service");
                    stopDataSyncService();
                    FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog " +
                            "REQUEST_RETRY_TIMEOUT De-Registered handlers and stopped sync service");
                } else {
                    getClass().getName();
                    mServerSyncResponseHandler.destroy();
                    stopDataSyncService();
                }
                mFailCount = 0;
                break;
        }
    }

    private void stopDataSyncService() {
    }

    /**
     * Sends at most one request. The delay applies only to requests put on the request queue; an
     * UPLOAD goes straight to uploadAsync whatever the delay. When no record is left,
     * REQUEST_LIST_EMPTY stops the loop.
     */
    private void sync(long delay) {
        Request<String> request;
        DataSyncRecord dataSyncRecord = findNext();
        if (dataSyncRecord != null) {
            // One listener per record, acting as both success and error callback, so each result
            // is tied to the row that produced it.
            DataSyncListener listener = new DataSyncListener(dataSyncRecord);
            switch (dataSyncRecord.getType()) {
                case UPLOAD:
                    OkHttpFileSyncRequest fileSyncRequest = new OkHttpFileSyncRequest(mAuthManager, dataSyncRecord, listener, listener);
                    mFileUploadService.uploadAsync(fileSyncRequest);
                    break;
                case PRE_AUTH:
                    // Pre-auth requests are built without the auth manager, since they are the
                    // only ones sent before it is ready.
                    request = new PreAuthDataSyncRequest(dataSyncRecord, listener,
                            listener);
                    request.setRetryPolicy(defaultRetryPolicy);
                    mRequestQueue.addDelayedRequest(request, delay);
                    break;
                // create, update, bulk query
                default:
                    request = new DataSyncRequest(dataSyncRecord, listener,
                            listener, mAuthManager);
                    request.setRetryPolicy(defaultRetryPolicy);
                    mRequestQueue.addDelayedRequest(request, delay);
                    break;
            }
            // Logs right after the request is handed off, so the line records the send, not the
            // result.
            FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog, sending " +
                    "request for : " + dataSyncRecord.getResourcePath() + new Date().toString());
            dataSyncRecord.getResourcePath();
            new Date().toString();
            return;
        }
        if (mAuthManager.isReady()) {
            stateTransition(ServiceEvent.REQUEST_LIST_EMPTY);
        } else {
            stateTransition(ServiceEvent.REQUEST_LIST_EMPTY);
        }
    }

    /**
     * Ties the two callbacks to one record and moves their handling onto mExecutor, so database
     * and state changes for responses run on a single thread, one at a time.
     */
    public class DataSyncListener implements Response.Listener<String>, Response.ErrorListener {
        private DataSyncRecord mRecord;

        public DataSyncListener(DataSyncRecord record) {
            mRecord = record;
        }

        /**
         * Starts from a fixed prefix and appends the record class, the id (after "#") and the
         * resource path (after "#"), each only when it is non-null. The path is prefixed with
         * /users/ and the user id when the auth manager has one.
         */
        private String getErrorMessageForLogs(DataSyncRecord oDataSyncRecord) {
            String sMessage = "Server Sync Error for: ";
            if (oDataSyncRecord.getSyncRecordClass() != null) {
                sMessage = TextHelper.newBuilderString(sMessage)
                        .append(oDataSyncRecord.getSyncRecordClass()).toString();
            }
            if (oDataSyncRecord.getSyncRecordId() != null) {
                sMessage = TextHelper.newBuilderConcat(sMessage, "#").
                        append(oDataSyncRecord.getSyncRecordId()).toString();
            }
            if (oDataSyncRecord.getResourcePath() != null) {
                sMessage = TextHelper.newBuilderConcat(sMessage, "#").append(
                        DataSyncServiceHandler.this.mAuthManager.getUserId() != null ?
                                TextHelper.newBuilderString("/users/")
                                        .append(DataSyncServiceHandler.this.mAuthManager.getUserId()).toString() :
                                "").append("/").append(oDataSyncRecord.getResourcePath()).toString();
            }
            return sMessage;
        }

        private void notifyServerError(VolleyError volleyError) {
            // The failure handling has already run, so this checks the delay after this failure's
            // backoff: normally from the third failure in a row (10000 to 22000 to 48400 to
            // 106480), and on every later failure until a success resets it.
            if (mCurrentTimeOut >= MAX_TIMEOUT_IN_MS) {
                eventBus.postOnMainThread(new DataSyncErrorEvent(DataSyncErrorType.getErrorType(volleyError)));
            }
        }

        @Override
        public void onErrorResponse(final VolleyError error) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs first so that the row status, the retry and the backoff are updated
                    // before the error checks below.
                    onDataSyncFailure(mRecord, error.getMessage());
                    // Only server errors and timeouts go to Crashlytics, with a log line naming
                    // the record first.
                    if ((error instanceof ServerError) || (error instanceof TimeoutError)) {
                        FirebaseCrashlytics.getInstance().log(getErrorMessageForLogs(mRecord));
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                    notifyServerError(error);
                }
            });
        }

        @Override
        public void onResponse(final String message) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // The success path also runs on the executor, so it cannot overlap a failure
                    // being handled.
                    onDataSyncComplete(mRecord, message);
                }
            });
        }
    }

    public void cancelBulkSync() {
        FirebaseCrashlytics.getInstance().log(TextHelper.newBuilderString("cancel " +
                "Bulk Sync at : ").append(System.currentTimeMillis()).toString());
        if (bulkSyncTask != null && !bulkSyncTask.isCancelled()) {
            FirebaseCrashlytics.getInstance().log(getClass().getName() + "Canceling existing Bulk Sync");
            // cancel(false) lets a run already in progress finish and only stops later runs.
            bulkSyncTask.cancel(false);
        }
    }

    /**
     * Posts one bulk-sync request event straight away on the caller's thread; an exception from
     * post is logged and recorded, not rethrown.
     */
    public void doBulkSync() {
        getClass().getName();
        FirebaseCrashlytics.getInstance().log(TextHelper.newBuilderString("Scheduling " +
                "Bulk Sync at : ").append(System.currentTimeMillis()).toString());
        try {
            getClass().getName();
            FirebaseCrashlytics.getInstance().log("Scheduling Bulk Sync doBulkSync : post " +
                    "event at : " + System.currentTimeMillis());
            eventBus.post(new BulkDataSyncRequestEvent());
        } catch (Exception e) {
            Log.e(getClass().getName(), "Exception in logging sync request doBulkSync");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Resets the backoff delay, posts the response event when the type has one, deletes the row,
     * then raises REQUEST_SUCCESSFUL. The row must be gone before that transition, or findNext
     * would return the same record again.
     */
    public void onDataSyncComplete(DataSyncRecord dataSyncRecord, String message) {
        dataSyncRecord.getResourcePath();
        new Date().toString();
        mCurrentTimeOut = DEFAULT_TIMEOUT_IN_MS;
        getClass().getSimpleName();

        Object syncResponseEvent = getEventForRequest(dataSyncRecord, message, DataSyncStatus.SYNCED);
        getClass().getSimpleName();
        String str = "event => " + syncResponseEvent;
        if (syncResponseEvent != null) {
            eventBus.post(syncResponseEvent);
        }
        dataSyncActiveRecord.delete(dataSyncRecord.getId());
        stateTransition(ServiceEvent.REQUEST_SUCCESSFUL);
        getClass().getName();
        dataSyncRecord.getResourcePath();
        new Date().toString();
    }

    /**
     * With a null record, no status change or event happens, but the failure still counts toward
     * the 10-failure limit. A non-null record stays in the table as FAILED and is picked up again
     * by the retry.
     */
    public void onDataSyncFailure(DataSyncRecord dataSyncRecord, String description) {
        if (dataSyncRecord != null) {
            dataSyncActiveRecord.updateStatus(dataSyncRecord, DataSyncStatus.FAILED);
            Object message = getEventForRequest(dataSyncRecord, description, DataSyncStatus.FAILED);
            if (message != null) {
                eventBus.post(message);
            }
        }
        stateTransition(ServiceEvent.REQUEST_FAILED);
    }

    /**
     * Replaces any earlier schedule: the first event is posted after 2 s, then one every
     * intervalInSeconds. The interval must be above zero or scheduleAtFixedRate throws
     * IllegalArgumentException.
     */
    public void scheduleBulkSync(final int intervalInSeconds) {
        cancelBulkSync();
        getClass().getName();
        FirebaseCrashlytics.getInstance().log(TextHelper.newBuilderString("Scheduling" +
                " Bulk Sync at : ").append(System.currentTimeMillis()).toString());
        bulkSyncTask = mScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // The catch keeps an exception inside run, because an exception escaping a
                // fixed-rate task stops all its later runs.
                try {
                    getClass().getName();
                    FirebaseCrashlytics.getInstance().log("Scheduling Bulk Sync : post event at : "
                            + System.currentTimeMillis());
                    eventBus.post(new BulkDataSyncRequestEvent());
                } catch (Exception e) {
                    Log.e(getClass().getName(), "Exception in logging sync request");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }, 2, (long) intervalInSeconds, TimeUnit.SECONDS);
    }

    /**
     * Has no effect while the loop is already RUNNING; otherwise it starts sending with no delay.
     */
    public void startSyncService() {
        FirebaseCrashlytics.getInstance().log(TextHelper.newBuilderString("startSyncService" +
                " Sync at : ").append(System.currentTimeMillis()).toString());
        stateTransition(ServiceEvent.NEW_LOG_REQUEST);

    }
}
