/*
 * Keeps a persistent queue of user-data upload records and sends them to the server one request at
 * a time. Each UserDataUploadEvent is stored through dataSyncActiveRecord and its id is saved per
 * data type in shared preferences; a NEW_LOG_REQUEST then starts the send chain if it is not
 * already running. sync takes the first USER_DATA record and queues a delayed request. The
 * listener moves the response onto a single-thread executor, where success deletes the record and
 * syncs the next one, and failure marks the record FAILED and retries with a growing delay. All
 * state changes go through the synchronized stateTransition, and the first successful upload for
 * each data type is reported back as a completion event.
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.DataSyncErrorEvent;
import com.brarilix.app.events.DataSyncErrorType;
import com.brarilix.app.events.DataSyncSubscriberReadyEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserDataUploadEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.UserDataRequestQueue;
import com.brarilix.app.util.Config;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;
import com.brarilix.app.util.LocalPropertiesReader;
import com.brarilix.common.userdata.FirstDataUploadCompletion;
import com.brarilix.common.userdata.UserDataType;
import com.squareup.otto.Subscribe;
import com.fenbelix.core.utils.PermissionHelper;

import in.rebase.app.BaseApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class UserDataSyncHandler {
    /**
     * Inputs to stateTransition: a new record arrives, the queue runs dry or sending is blocked, a
     * request succeeds or fails, or the retry limit is reached.
     */
    public enum WorkerEvent {
        NEW_LOG_REQUEST, REQUEST_LIST_EMPTY, REQUEST_SUCCESSFUL, REQUEST_FAILED, REQUEST_RETRY_TIMEOUT
    }

    /**
     * RUNNING only stops a second NEW_LOG_REQUEST from starting a parallel chain; INIT and STOPPED
     * behave the same there.
     */
    public enum SyncState {INIT, RUNNING, STOPPED}

    private static final int DEFAULT_TIMEOUT_IN_MS = 10000;
    private static final int MAX_TIMEOUT_IN_MS = 50000;
    private static final int MAX_RETRY_COUNT = 5;
    private static final double BACKOFF_MULT = 1.2;
    private static UserDataSyncHandler userDataSyncHandler;
    /**
     * Static, so it is shared by every instance for the life of the process. Keys are
     * "<type>_USER_DATA_TYPE", and an entry's flag turns true once its completion event has been
     * posted.
     */
    private static Map<String, FirstDataUploadCompletion> userDataTypeToUploadStatusObj = new HashMap<>();
    /**
     * Set once the aggregate completion event has gone out, so that event is posted at most once
     * per process.
     */
    private static boolean isAllDataSyncCompleted = false;
    public DataSyncActiveRecord dataSyncActiveRecord;
    /**
     * eventBus carries the events this class posts; mEventBus is the bus it subscribes to and
     * announces readiness on. Each has its own injection.
     */
    public EventBus eventBus;
    public EventBus mEventBus;
    public SharedPreferences mSharedPreferences;
    public AuthManager mAuthManager;
    public ClientConfigurationActiveRecord mClientConfig;
    public LocalPropertiesReader localPropertiesReader;
    public UserDataRequestQueue userDataRequestQueue;
    public Context mContext;
    public ForegroundServiceNotificationUtil foregroundServiceNotificationUtil = new ForegroundServiceNotificationUtil();
    public DefaultRetryPolicy defaultRetryPolicy;
    public DefaultRetryPolicy multipartRequestRetryPolicy;
    /**
     * Delay before the next retry. It grows in scheduleRetry and is reset to 10000 ms only after a
     * success.
     */
    private long mCurrentTimeOut = DEFAULT_TIMEOUT_IN_MS;
    /**
     * Guards the one-time config load and bus registration in init.
     */
    private volatile boolean mInitComplete = false;
    private ScheduledExecutorService mScheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * A single thread, so the handling of one response never overlaps another and responses are
     * handled in arrival order.
     */
    private Executor mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Counts consecutive failures. It is cleared on success, when a new chain starts, and at the
     * retry limit.
     */
    private int mFailCount = 0;
    /**
     * Read and written only inside stateTransition, which holds the instance lock.
     */
    private SyncState mSyncState = SyncState.INIT;

    public UserDataSyncHandler(final Context context) {

        // The context must be set first because injection reaches the application through it, and
        // injection must run before the retry policies below read mClientConfig.
        mContext = context;
        ((BaseApplication) mContext.getApplicationContext()).applicationComponent.inject(this);
        // Zero Volley retries, so a failed request fails at once and the handler's own backoff
        // decides when to resend. The timeout comes from client config, or is 3*60*1000 = 180000
        // ms when no config was injected.
        defaultRetryPolicy = new DefaultRetryPolicy(mClientConfig == null ? 3 * 60 * 1000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(), 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Same rules, but the timeout is read from VOLLEY_BIG_TIMEOUT_IN_MS.
        multipartRequestRetryPolicy = new DefaultRetryPolicy(mClientConfig == null ? 3 * 60 * 1000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_BIG_TIMEOUT_IN_MS).intValue(),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    private DataSyncRecord findNext() {
        // Only USER_DATA records are taken; which record counts as first is decided by the active
        // record's query.
        return dataSyncActiveRecord.findFirstByType(DataSyncRequestType.USER_DATA);
    }

    // this will check whether network connectivity is present or not
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
        // Only type names WIFI and MOBILE, compared ignoring case, count; a connected network of
        // any other type leaves the result false.
        for (NetworkInfo networkInfo : networkInfos) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfo.isConnected()) {

                    haveConnectedWifi = true;
                }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected()) {

                    haveConnectedMobile = true;
                }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    private void onDataSyncComplete(DataSyncRecord record, String response) {
        String msg = record.getResourcePath() + ((new Date()).toString());
        // Resets the backoff so the next failure starts again from 10000 ms, with a first retry
        // after 22000 ms.
        mCurrentTimeOut = DEFAULT_TIMEOUT_IN_MS;

        for (UserDataType userDataType : UserDataType.getUploadDataSyncList()) {
            // Reads the id that logUserDataUploadEvent stored for this type, or 0 if there is
            // none. A newer event overwrites it, so only the latest request for each type can
            // match.
            long requestId = mSharedPreferences.getLong(userDataType.toString() + "_USER_DATA_TYPE", 0);
            // A type is recorded once, and only when this record is its latest request, is still
            // PENDING, and is not already in the map.
            if (record.getId().longValue() == requestId && record.getStatus() == DataSyncStatus.PENDING &&
                    !userDataTypeToUploadStatusObj.containsKey(userDataType.toString() + "_USER_DATA_TYPE")) {
                FirstDataUploadCompletion uploadCompletion = new FirstDataUploadCompletion();
                uploadCompletion.setDataSource(userDataType);
                uploadCompletion.setTimestamp(new Date().getTime());
                uploadCompletion.setIsAllDataTypeUploadSuccessfully(false);
                uploadCompletion.setRequestId(requestId);
                userDataTypeToUploadStatusObj.put(userDataType.toString() + "_USER_DATA_TYPE", uploadCompletion);
            }
        }
        if (userDataTypeToUploadStatusObj.size() > 0) {
            // Each entry not yet reported is marked and posted as its own one-element JSON list;
            // marking it first keeps later completions from posting it again.
            for (String userDataTypeStr : userDataTypeToUploadStatusObj.keySet()) {
                FirstDataUploadCompletion uploadCompletion = userDataTypeToUploadStatusObj.get(userDataTypeStr);
                if (uploadCompletion != null && !uploadCompletion.getIsAllDataTypeUploadSuccessfully()) {
                    uploadCompletion.setIsAllDataTypeUploadSuccessfully(true);
                    List<FirstDataUploadCompletion> uploadCompletionList =
                            new ArrayList<FirstDataUploadCompletion>();
                    uploadCompletionList.add(uploadCompletion);
                    // Writes the entry back under the key built from its data source, which is the
                    // key it was stored under, so the map's size does not change.
                    userDataTypeToUploadStatusObj.put(uploadCompletion.getDataSource().toString() + "_USER_DATA_TYPE",
                            uploadCompletion);
                    eventBus.post(new UserDataUploadEvent(SerializerUtility.toJson(uploadCompletionList), UserDataType.FIRST_DATA_UPLOAD_COMPLETION));
                }
            }
            // Example: with three upload types, the aggregate event goes out on the success that
            // adds the third key, and isAllDataSyncCompleted stops it from repeating.
            if (userDataTypeToUploadStatusObj.size() == UserDataType.getUploadDataSyncList().size() &&
                    !isAllDataSyncCompleted) {
                isAllDataSyncCompleted = true;
                FirstDataUploadCompletion uploadCompletion =
                        new FirstDataUploadCompletion();
                uploadCompletion.setDataSource(UserDataType.FIRST_DATA_UPLOAD_COMPLETION);
                uploadCompletion.setTimestamp(new Date().getTime());
                uploadCompletion.setIsAllDataTypeUploadSuccessfully(true);
                List<FirstDataUploadCompletion> uploadCompletionList =
                        new ArrayList<FirstDataUploadCompletion>();
                uploadCompletionList.add(uploadCompletion);

                eventBus.post(new UserDataUploadEvent(SerializerUtility.toJson(uploadCompletionList), UserDataType.FIRST_DATA_UPLOAD_COMPLETION));
            }
        }
        // The record is deleted only after the events are posted; REQUEST_SUCCESSFUL then pulls
        // the next record with no delay.
        dataSyncActiveRecord.delete(record.getId());
        stateTransition(WorkerEvent.REQUEST_SUCCESSFUL);
    }

    private void onDataSyncFailure(DataSyncRecord record, String s) {
        // A null record still counts as a failure. Otherwise the record is kept and marked FAILED
        // rather than removed.
        if (record != null)
            dataSyncActiveRecord.updateStatus(record, DataSyncStatus.FAILED);
        stateTransition(WorkerEvent.REQUEST_FAILED);
    }

    private void scheduleRetry() {
        // mFailCount has already been incremented, so the tenth consecutive failure stops the
        // chain after nine retries.
        if (mFailCount >= 10) {
            stateTransition(WorkerEvent.REQUEST_RETRY_TIMEOUT);
        } else {
            // The delay grows as t + 1.2t: 10000 → 22000 → 48400 → 106480 ms. Once it is at or
            // above 50000 it stops growing, so later retries keep 106480 ms.
            if (mCurrentTimeOut < MAX_TIMEOUT_IN_MS) {
                mCurrentTimeOut = (long) (mCurrentTimeOut + (mCurrentTimeOut * BACKOFF_MULT));
            }
            sync(mCurrentTimeOut);
        }
    }

    /**
     * Synchronized and reentrant: sync and scheduleRetry call back into this method on the same
     * thread while the lock is held, so one transition can lead straight into another.
     */
    private synchronized void stateTransition(WorkerEvent event) {
        switch (event) {
            case NEW_LOG_REQUEST:
                // A new record that arrives while RUNNING only lands in the store; the running
                // chain picks it up through findNext.
                if (mSyncState != SyncState.RUNNING) {
                    mSyncState = SyncState.RUNNING;
                    FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog Starting sync service");
                    mFailCount = 0;
                    sync(0L);
                }
                break;
            case REQUEST_LIST_EMPTY:
                mSyncState = SyncState.STOPPED;
                break;
            case REQUEST_SUCCESSFUL:
                mFailCount = 0;
                FirebaseCrashlytics.getInstance().log(getClass().getName() + " RequestLog Successfully Processed request");

                sync(0L);
                break;
            case REQUEST_FAILED:
                mFailCount++;
                // Without a WIFI or MOBILE connection the chain stops with no retry; the next
                // NEW_LOG_REQUEST restarts it with a fail count of 0.
                if (haveNetworkConnection()) {
                    scheduleRetry();
                } else {
                    mSyncState = SyncState.STOPPED;
                }
                break;
            case REQUEST_RETRY_TIMEOUT:
                mFailCount = 0;
                mSyncState = SyncState.STOPPED;
                break;
        }
    }

    private void sync(long delay) {
        DataSyncRecord record = findNext();
        // Nothing is sent and the chain is stopped unless all optional permissions are
        // granted and auth is ready.
        if (PermissionHelper.hasAllPermissionsStatic(mContext, PermissionHelper.Constants.optionalPermissions) && mAuthManager.isReady()) {
            // Each sync queues at most one request, so records go out one at a time; the next sync
            // comes only from a response or a retry.
            if (record != null) {
                DataSyncListener listener = new DataSyncListener(record);
                Request<String> request = new DataSyncRequest(record, listener, listener, mAuthManager);
                request.setRetryPolicy(defaultRetryPolicy);
                // delay is 0 for a fresh start or after a success, and the backoff value after a
                // failure.
                userDataRequestQueue.addDelayedRequest(request, delay);
                FirebaseCrashlytics.getInstance().log(getClass().getName() + ":RequestLog, sending request for : " + record.getResourcePath() + (new Date()).toString());
            } else {
                stateTransition(WorkerEvent.REQUEST_LIST_EMPTY);
            }
        } else {
            // When permissions or auth block sending, the chain ends as STOPPED and the records
            // stay in the store.
            stateTransition(WorkerEvent.REQUEST_LIST_EMPTY);
        }
    }

    /**
     * Builds a listener bound to record, the same kind that sync creates.
     */
    public DataSyncListener getListener(DataSyncRecord record) {
        return new DataSyncListener(record);
    }

    public synchronized void init() {
        // The config load and bus registration happen once however often init is called, but the
        // ready event is posted on every call.
        if (!mInitComplete) {
            Config.loadConfig(mContext, localPropertiesReader, mSharedPreferences);
            mEventBus.register(this);
            mInitComplete = true;
        }
        mEventBus.post(new DataSyncSubscriberReadyEvent());
    }

    @Subscribe
    public void logUserDataUploadEvent(UserDataUploadEvent userDataUploadEvent) {
        // When auth is not ready the event is dropped, not stored for later.
        if (mAuthManager.isReady()) {
            long requestId = dataSyncActiveRecord.logRequest(userDataUploadEvent.getSyncableData());
            Enum userDataType = userDataUploadEvent.getUserDataType();
            String sharedPreference = userDataType.toString() + "_USER_DATA_TYPE";
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so onDataSyncComplete sees the new id.
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putLong(sharedPreference, requestId);
            editor.apply();
            stateTransition(WorkerEvent.NEW_LOG_REQUEST);
        }
    }

    /**
     * One listener per request. It holds the record it was built for, so both outcomes act on that
     * record.
     */
    public class DataSyncListener implements Response.Listener<String>, Response.ErrorListener {
        private DataSyncRecord mRecord;

        public DataSyncListener(DataSyncRecord record) {
            mRecord = record;
        }

        private String getErrorMessageForLogs(DataSyncRecord syncRecord) {
            // Example: class C, id 7, path p and user u give "Server Sync Error for:
            // C#7#/users/u/p"; any missing part is left out.
            String msg = "Server Sync Error for: ";
            if (syncRecord.getSyncRecordClass() != null) {
                msg = "Server Sync Error for: " + syncRecord.getSyncRecordClass();
            }
            if (syncRecord.getSyncRecordId() != null) {
                msg = msg + "#" + syncRecord.getSyncRecordId();
            }
            if (syncRecord.getResourcePath() != null) {
                msg = msg + "#" + (mAuthManager.getUserId() != null ?
                        "/users/" + mAuthManager.getUserId() : "")
                        + "/" + syncRecord.getResourcePath();
            }
            return msg;
        }

        private void notifyServerError(VolleyError error) {
            // onDataSyncFailure runs first and grows the timeout, so with a network present the
            // error event is first posted on the third consecutive failure (48400 → 106480) and on
            // each failure after it.
            if (mCurrentTimeOut >= MAX_TIMEOUT_IN_MS) {
                eventBus.postOnMainThread(new DataSyncErrorEvent(
                        DataSyncErrorType.getErrorType(error)
                ));
            }
        }

        @Override
        public void onErrorResponse(final VolleyError error) {
            // Moves the work onto mExecutor so it runs off the thread Volley delivers on, in order
            // with other responses.
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    getUserDataSyncHandler().onDataSyncFailure(mRecord, error.getMessage());
                    // Only server errors and timeouts are reported to Crashlytics; every error
                    // still counts as a failure.
                    if (error instanceof ServerError || error instanceof TimeoutError) {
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
                    // The response body is passed along, but only the record decides what is
                    // deleted and reported.
                    getUserDataSyncHandler().onDataSyncComplete(mRecord, response);
                }
            });
        }

        /**
         * Gives the inner Runnables access to the outer handler instance.
         */
        final UserDataSyncHandler getUserDataSyncHandler() {
            return UserDataSyncHandler.this;
        }
    }
}
