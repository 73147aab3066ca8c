/*
 * Listens on the app's event bus and turns events into data sync work. Record, file and bulk
 * requests are first written as rows through DataSyncActiveRecord; a sync job is then enqueued on
 * DataSyncWorkManager, but only when all required permissions are granted. Lifecycle,
 * registration, user id and credit data events only enqueue a live bulk sync. createProfile
 * instead sends the profile straight through the Volley request queue, and BI events go to
 * BiSyncHandler. init() loads Config and registers the subscriber, so events reach it only after
 * init() has run; mCreditDataLoadRequested is shared state that makes getBulkSyncTimePeriod return
 * 5.
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.db.DataSync;
import com.brarilix.app.events.BiRequestEvent;
import com.brarilix.app.events.BulkDataSyncRequestEvent;
import com.brarilix.app.events.CreditDataLoadEvent;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.DataSyncSubscriberReadyEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FileSyncRequestEvent;
import com.brarilix.app.events.ForceUpdateDBEvent;
import com.brarilix.app.events.LifecycleEvent;
import com.brarilix.app.events.RegistrationCompleteEvent;
import com.brarilix.app.events.UserDataUploadEvent;
import com.brarilix.app.events.UserIdLoadEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.DbRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.SyncableDbRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.util.Config;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;
import com.brarilix.app.util.LocalPropertiesReader;
import com.squareup.otto.Subscribe;
import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.utils.PermissionHelper;

import java.util.Date;

import app.datasync.responses.DataSyncResponseListener;
import app.sqlutil.TextHelper;

public class DataSyncSubscriber {
    public Context mContext;
    public BiSyncHandler biSyncHandler;
    public EventBus mEventBus;
    public DataSyncActiveRecord dataSyncActiveRecord;
    public LocalPropertiesReader localPropertiesReader;
    public SharedPreferences mSharedPreferences;
    public UserCreditDataActiveRecord mUserCreditDataActiveRecord;
    public ProfileActiveRecord profileActiveRecord;
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;
    public DataSyncWorkManager dataSyncWorkManager;
    public ForegroundServiceNotificationUtil foregroundServiceNotificationUtil;
    public AuthManager authManager;
    public DataSyncServiceHandler dataSyncServiceHandler;
    private BaseViewPagerActivity baseViewPagerActivity;
    /**
     * Volatile so that any thread reads the value written inside synchronized init(); it makes
     * config loading and bus registration happen only once.
     */
    private volatile boolean mInitComplete = false;
    /**
     * Set when registration finds unsynced credit data and cleared by the next
     * CreditDataLoadEvent; while it is true, getBulkSyncTimePeriod returns 5 instead of
     * Config.timeoutSeconds.
     */
    private boolean mCreditDataLoadRequested = false;
    public BoltRequestQueue mRequestQueue;

    /**
     * A null remote id selects CREATE and any non-null remote id selects UPDATE.
     */
    private DataSyncRequestType getType(SyncableDbRecord record) {
        return record.getRemoteId() == null ? DataSyncRequestType.CREATE : DataSyncRequestType.UPDATE;
    }

    /**
     * Repeated calls are allowed: the guarded block runs only once, but
     * DataSyncSubscriberReadyEvent is posted on every call. Registration happens before the first
     * post, so this subscriber is already on the bus when that event goes out.
     */
    public synchronized void init() {
        if (!mInitComplete) {
            Config.loadConfig(mContext, localPropertiesReader, mSharedPreferences);
            mEventBus.register(this);
            mInitComplete = true;
        }
        mEventBus.post(new DataSyncSubscriberReadyEvent());
    }

    /**
     * Writes the request row before enqueuing work, so the sync job has something to send; callers
     * in this class ignore the returned row id.
     */
    private long onNewRequest(ISyncableData syncableData) {
        long id = dataSyncActiveRecord.logRequest(syncableData);
        FirebaseCrashlytics.getInstance().log(this.getClass().getName() + ":" + "RequestLog" + " Logging new request for : "
                + syncableData.getResourcePath() + new Date().toString());
        FirebaseCrashlytics.getInstance().log("starting data sync service");
        // If permissions are missing, the row stays stored and no work is enqueued.
        startDataSyncService();
        FirebaseCrashlytics.getInstance().log("finished data sync service");
        return id;
    }

    /**
     * Unlike the event path, this sends the profile at once through mRequestQueue rather than
     * enqueuing sync work, and it runs no permission check.
     */
    public void createProfile(){
        // The find result is cast to SyncableDbRecord, so a record of any other type throws
        // ClassCastException here.
        DataSyncRequestEvent event = new DataSyncRequestEvent((SyncableDbRecord) profileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID));
        SyncableDbRecordData syncableData = new SyncableDbRecordData(event.getRecord(), getType(event.getRecord()));
        DataSync dataSync = new DataSync(null, syncableData.getResourcePath(),
                syncableData.getPayload(), syncableData.getExtra(), syncableData.getRequestType(),
                DataSyncStatus.PENDING, syncableData.getRecordClass(), syncableData.getRecordId());
        // The row is logged before the request is built so that the DataSync passed to
        // DataSyncResponseListener carries the database id.
        long id = dataSyncActiveRecord.logRequest(syncableData);
        dataSync.setId(id);
       Request<String> request = new DataSyncRequest(dataSync, new DataSyncResponseListener(this, dataSync), null, authManager);
                 // The timeout falls back to 3 * 60 * 1000 = 180000 ms when no client
                 // configuration object is present; 0 retries with a backoff multiplier of 1 means
                 // a single attempt.
                 request.setRetryPolicy(new DefaultRetryPolicy(clientConfigurationActiveRecord == null ? 3 * 60 * 1000 :
                clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(),
                0, 1f));
        mRequestQueue.addDelayedRequest(request, 0L);
    }

    @Subscribe
    public void logDataSyncRequestEvent(DataSyncRequestEvent event) {
        ISyncableData syncableData = new SyncableDbRecordData(event.getRecord(), getType(event.getRecord()));
        onNewRequest(syncableData);
    }

    @Subscribe
    public void logUserDataUploadEvent(UserDataUploadEvent event) {
    }

    @Subscribe
    public void logFileSyncRequestEvent(FileSyncRequestEvent event) {
        onNewRequest(new SyncableFileRecordData(event.getFile(), event.getExtra()));
    }

    @Subscribe
    public void onLifeCycleEvent(LifecycleEvent event) {
        // Only the lifecycle type whose ordinal is 2 starts a live bulk sync; reordering that enum
        // changes which event triggers it.
        if (event.getType().ordinal() == 2) {
            scheduleBulkSync(getBulkSyncTimePeriod(), false);
        }
    }

    @Subscribe
    public void onRegistrationCompleteEvent(final RegistrationCompleteEvent event) {
        // The flag is set before scheduling, so getBulkSyncTimePeriod returns 5 for this call; if
        // credit data is already synced, nothing is scheduled.
        if (!mUserCreditDataActiveRecord.get().isSynced()) {
            getClass().getName();
            mCreditDataLoadRequested = true;
            scheduleBulkSync(getBulkSyncTimePeriod(), false);
        }
    }

    @Subscribe
    public void onUserIdLoadEvent(final UserIdLoadEvent event) {
        getClass().getName();
        getBulkSyncTimePeriod();
        scheduleBulkSync(getBulkSyncTimePeriod(), false);
    }

    @Subscribe
    public void onForceUpdateDBEvent(final ForceUpdateDBEvent event) {
        createProfile();
    }

    @Subscribe
    public void onCreditDataLoadEvent(final CreditDataLoadEvent event) {
        if (mCreditDataLoadRequested) {
            getClass().getName();
            // The flag is cleared before the period is read, so this call gets
            // Config.timeoutSeconds rather than 5, and a second CreditDataLoadEvent schedules
            // nothing.
            mCreditDataLoadRequested = false;
            scheduleBulkSync(getBulkSyncTimePeriod(), false);
        }
    }

    public void scheduleBulkSync(int timePeriodSeconds, boolean isPeriodic) {
        // Without every permission in PermissionHelper's required list, nothing is logged or
        // enqueued and no error is raised. isPeriodic only chooses the label passed to
        // enqueDataSyncWork: true gives schedule_bulk_sync, false gives schedule_bulk_sync_live.
        if(PermissionHelper.hasAllPermissionsStatic(this.mContext, PermissionHelper.instance.requiredPermissions)){
            if (isPeriodic) {
                FirebaseCrashlytics.getInstance().log(this.getClass().getName() + ":" + "RequestLog" + " Starting scheduleBulkSync() data sync service periodic");
            } else {
                FirebaseCrashlytics.getInstance().log(this.getClass().getName() + ":" + "RequestLog" + "" +
                        " Starting scheduleBulkSync() data sync service live");
            }
            dataSyncWorkManager.enqueDataSyncWork(isPeriodic ? "schedule_bulk_sync" : "schedule_bulk_sync_live");
        }
    }

    @Subscribe
    public void logBulkDataSyncRequestEvent(final BulkDataSyncRequestEvent event) {
        // A new bulk request is logged only when no BULK_QUERY row exists.
        long count = dataSyncActiveRecord.countByType(DataSyncRequestType.BULK_QUERY);
        if (count == 0) {
            FirebaseCrashlytics.getInstance().log(TextHelper.newBuilderString("Scheduling Bulk Sync : log new request at : ").
                    append(System.currentTimeMillis()).toString());
            onNewRequest(new SyncableBulkRequestData(mSharedPreferences, event));
        } else {
            getClass().getName();
            // When a row exists, the count is checked again on an AsyncTask thread; if the row has
            // gone by then, the recursive call logs a new request for this event.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    final long rc = dataSyncActiveRecord.countByType(DataSyncRequestType.BULK_QUERY);
                    if (rc == 0) {
                        DataSyncSubscriber.this.getClass().getName();
                        logBulkDataSyncRequestEvent(event);
                    } else {
                        DataSyncSubscriber.this.getClass().getName();
                        FirebaseCrashlytics.getInstance().log(TextHelper.newBuilderString("Scheduling Bulk Sync : request already in pipeline at : ").
                                append(System.currentTimeMillis()).toString());
                        // A row still exists. Only an event that asks to cancel the previous sync
                        // deletes the oldest one and is run again, which then logs a fresh request.
                        if (Boolean.TRUE.equals(event.getCancelPreviousSync())) {
                            // Clearing the flag before the retry stops the re-run from deleting
                            // again. For example, with two rows, one is deleted, the count becomes
                            // 1, and the re-run finds the flag false and only logs that a request
                            // is already in the pipeline.
                            event.setCancelPreviousSync(false);
                            removeBulkSyncRecordAndRetry(event);
                        }
                    }
                }
            });
        }
    }

    private void removeBulkSyncRecordAndRetry(final BulkDataSyncRequestEvent event) {
        // If no BULK_QUERY row is found, nothing is deleted and the event is re-run anyway.
        DbRecord record = dataSyncActiveRecord.findFirstByType(DataSyncRequestType.BULK_QUERY);
        if (record != null) {
            dataSyncActiveRecord.delete((Long) record.getId());
        }
        logBulkDataSyncRequestEvent(event);
    }

    @Subscribe
    public void logBiRequestEvent(BiRequestEvent biRequestEvent) {
        // The BI row id goes straight to BiSyncHandler.sync; this path skips both the permission
        // check and dataSyncWorkManager.
        long rc = dataSyncActiveRecord.logRequest(biRequestEvent.getEventData());
        BiSyncHandler biSyncHandler = BiSyncHandler.getSyncHandler(mContext);
        biSyncHandler.sync(rc);
    }

    public void startDataSyncService() {
        // Same permission gate as scheduleBulkSync; every onNewRequest ends here, with the label
        // start_sync_service.
        if(PermissionHelper.hasAllPermissionsStatic(this.mContext, PermissionHelper.instance.requiredPermissions)) {
            FirebaseCrashlytics.getInstance().log(this.getClass().getName() + ":" + "RequestLog" + " " +
                    "Starting data sync service");
            dataSyncWorkManager.enqueDataSyncWork("start_sync_service");
        }
    }

    public int getBulkSyncTimePeriod() {
        // Example: 5 while onRegistrationCompleteEvent's flag is set, otherwise
        // Config.timeoutSeconds.
        return mCreditDataLoadRequested ? 5 : Config.timeoutSeconds;
    }

    private boolean isPauseEvent(ISyncableData syncableData) {
        // True only for BI requests whose payload contains session_length; a null payload returns
        // false before contains is called.
        return syncableData.getRequestType() == DataSyncRequestType.BI
                && syncableData.getPayload() != null
                && syncableData.getPayload().contains("session_length");
    }
}
