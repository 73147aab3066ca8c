package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;
import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserFile;
import com.brarilix.app.di.components.ApplicationComponent;
import com.brarilix.app.events.AppErrorEvent;
import com.brarilix.app.events.BulkDataSyncResponseEvent;
import com.brarilix.app.events.DataSyncResponseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FileSyncResponseEvent;
import com.brarilix.app.interactor.BaseActiveRecord;
import com.brarilix.app.interactor.SyncableDbRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.common.BulkDataWrapper;
import com.squareup.otto.Subscribe;

import in.rebase.app.BaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Applies server sync responses to the local database.
 */
public class ServerSyncResponseHandler {

    /**
     * Applies server sync responses to the local database.
     */
    private static final String TAG = ServerSyncResponseHandler.class.getSimpleName();
    /**
     * To make sure that init is called only once.
     */
    private boolean mInitComplete;
    /**
     * Registers with the event bus in init(), then receives bulk, single-record and file sync
     * responses.
     */
    @Inject
    public EventBus mEventBus;
    private ApplicationComponent mApplicationComponent;
    private Map<String, BaseActiveRecord> mBaseActiveRecordMap;
    @Inject
    public SharedPreferences mSharedPreferences;
    @Inject
    public Context context;

    @Inject
    public DataSyncActiveRecord dataSyncActiveRecord;

    @Inject
    public DaoSession mDaoSession;

    @Inject
    public UserFileActiveRecord mUserFileActiveRecord;

    @Inject
    public ServerSyncResponseHandler(BaseApplication baseApplication,
            DaoSession daoSession) {
        this.mApplicationComponent = baseApplication.applicationComponent;
        this.mDaoSession = daoSession;
    }

    /**
     * Finds the active record for a model class among the application component's methods and
     * caches it per class name.
     *
     * For updating the model status.
     *
     * @param modelName complete qualified model class name.
     * @return return model activeRecord object.
     * @throws IllegalAccessException   if access issue in invoking the method.
     * @throws InvocationTargetException if method throws an exception.
     */
    private BaseActiveRecord getActiveRecordByName(String modelName)
            throws IllegalAccessException, InvocationTargetException {

        // The cache map exists only after init(). Calling this earlier fails.
        if (mBaseActiveRecordMap.get(modelName) == null) {
            // simple class name of the model followed by "ActiveRecord"
            String strippedClassName =  modelName.replaceAll("^.*\\.","") + "ActiveRecord";
            // The first component method whose return type has that simple name is invoked with no
            // arguments. Its result is cached under the full model name.
            for (Method method : mApplicationComponent.getClass().getDeclaredMethods()) {
                String returnName = method.getReturnType().getSimpleName();
                if (returnName.equals(strippedClassName)) {
                    mBaseActiveRecordMap.put(modelName,
                            (BaseActiveRecord) method.invoke(mApplicationComponent));
                    break;
                }
            }
            if (mBaseActiveRecordMap.get(modelName) == null) {
                throw new ActiveRecordNotFoundException(
                        modelName + "---" + strippedClassName);
            }
        }
        return mBaseActiveRecordMap.get(modelName);
    }

    /**
     * Checks whether the local record has further pending sync requests; if so the record is
     * still pending, otherwise it is synced.
     * @param model server model object.
     * @return status code synced to server
     */
    private DataSyncStatus getSyncedStatus(SyncableDbRecord model) {
        // More than one queued request for the record keeps it PENDING. updateRecord then leaves
        // the local row untouched. A record with no id always counts as SYNCED.
        if (model.getId() != null && (dataSyncActiveRecord.countByRecord(model) > 1)) {
            return DataSyncStatus.PENDING;
        }
        return DataSyncStatus.SYNCED;
    }

    /**
     * Function for updating the synced data to the local db.
     * @param modelName Model name, recordclass for sending to server.
     * @param data Data string as json.
     */
    private DataSyncStatus updateRecord(String modelName, String data) {
        try {
            Type type = new TypeToken<Map<String, Object>>(){}.getType();
            Map<String, Object> map = SerializerUtility.fromJson(data, type);
            BaseActiveRecord baseActiveRecord = getActiveRecordByName(modelName);

            SyncableDbRecord model = (SyncableDbRecord) baseActiveRecord.findFromServerRecord(map);
            if (model != null) {
                // Server fields overwrite the local copy, except clientId. Example: local
                // {name:"a", note:"x"} plus server {name:"b"} gives {name:"b", note:"x"}.
                map.remove("clientId");
                Map<String, Object> modelMap = SerializerUtility.fromJson(
                        SerializerUtility.toJson(model), type);
                modelMap.putAll(map);
                map = modelMap;
            }

            Class<SyncableDbRecord> modelClass =
                    (Class<SyncableDbRecord>)(Class)Class.forName(modelName);

            SyncableDbRecord serverModel = SerializerUtility.fromJson(
                    SerializerUtility.toJson(map), modelClass);
            DataSyncStatus dataSyncStatus = getSyncedStatus(serverModel);
            if (dataSyncStatus == DataSyncStatus.SYNCED) {
                serverModel.setRestStatus(dataSyncStatus);
                baseActiveRecord.createOrUpdate(serverModel);
            }
            String message = "Server record sync successful "
                    + "(" + modelName + ") : " + map;
            return dataSyncStatus;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            mEventBus.flushEventCache(false);
            mEventBus.post(new AppErrorEvent("class => "
                    + modelName + " response => " + data + " exception => " + e,
                    getClass().getSimpleName(), "updateRecord"));
            throw new SyncFailureException(
                    "Server record sync failed (" + modelName + ") : " + data, e);
        }
    }

    /**
     * Use to update the sync request status for individual sync requests.
     * @param event response event for an individual request
     */
    private void updateRestStatus(DataSyncResponseEvent event) {
        try {
            // With no record class nothing is updated.
            if (event.getSyncRecordClass() == null) {
                String message =  "Error in syncing (" + event.toString() + ")";
            } else {
                // Update status
                BaseActiveRecord baseActiveRecord =
                        getActiveRecordByName(event.getSyncRecordClass());
                SyncableDbRecord dbRecord =
                        (SyncableDbRecord) baseActiveRecord.find(event.getSyncRecordId());
                // Stores the response status on the local row, e.g. FAILED. Errors here are only
                // logged.
                dbRecord.setRestStatus(event.getStatus());
                baseActiveRecord.createOrUpdate(dbRecord);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in parsing server response", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handle bulk response for all the models.
     * @param syncResponseEvent SyncResponse event as json.
     * @see BulkDataSyncResponseEvent
     */
    @Subscribe
    public void bulkDataUpdate(BulkDataSyncResponseEvent syncResponseEvent) {
        // A failed bulk response changes nothing, not even the sync timestamp.
        if (syncResponseEvent.getStatus() == DataSyncStatus.FAILED) {
            return;
        }
        try {
            final BulkDataWrapper bulkDataWrapper =
                    SerializerUtility.fromJson(syncResponseEvent.getResponse(),
                            BulkDataWrapper.class);
            if (bulkDataWrapper == null) {
                return;
            }
            final String packageName = DaoSession.class.getPackage().getName();

            // All records are applied in one transaction. An exception from run() rolls back every
            // record in the batch.
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    /*
                     * Cache event bus notifications while the bulk sync runs.
                     */
                    mEventBus.startEventCachingForBulkSync();
                    for (final BulkDataWrapper.DataPoint dataPoint :
                            bulkDataWrapper.getDataPoints()) {
                        String message = "----- Record "
                                + (bulkDataWrapper.getDataPoints().indexOf(dataPoint) + 1)
                                + " ----";
                        DataSyncStatus dataSyncStatus =
                                updateRecord(packageName + "." + dataPoint.getClassName(),
                                        dataPoint.getJsonString());
                        // One record with pending local changes abandons the entire batch. The
                        // cached events are dropped first.
                        if (dataSyncStatus == DataSyncStatus.PENDING) {
                            /*
                             * Flush the cached event bus notifications before failing the
                             * transaction.
                             */
                            mEventBus.flushEventCache(false);
                            throw new SyncFailureException("Data modified for sync record group");
                        }
                    }
                    // Events are only released after every record has been applied.
                    mEventBus.flushEventCache(true);
                }
            });
            // Updating sync timestamp
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            String message = "last_sync_timestamp updated after response processing"
                    + " to " + bulkDataWrapper.getLastSyncTimestamp();
            editor.putLong("last_sync_timestamp",
                    bulkDataWrapper.getLastSyncTimestamp());
            // commit() writes synchronously, so the new timestamp is stored before the method
            // continues.
            editor.commit();
            SharedPreferences userDataSyncPreference =
                    PreferenceManager.getDefaultSharedPreferences(context);

            long status = userDataSyncPreference.getLong(
                    "user_data_syncing_status_key",
                    -1L);

            // Only statuses 0, 1 and 2 become COMPLETED. The default of -1, and any other value,
            // is left unchanged.
            if (status == 0L
                    || status == 1L
                    || status == 2L) {
                userDataSyncPreference.edit()
                        .putLong("user_data_syncing_status_key",
                                UserDataReSyncStatus.COMPLETED.getStatusCode())
                        .commit();
            }
        } catch (Exception e) {
            Log.e(TAG, "Bulk Sync failed", e);
            mEventBus.post(new AppErrorEvent("response => "
                    + syncResponseEvent.getResponse() + " exception => " + e,
                    getClass().getSimpleName(), "bulkDataUpdate"));
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Deregister server handler.
     */
    public synchronized void destroy() {
        // Safe to call repeatedly. It only unregisters when init() has run.
        if (mInitComplete) {
            mEventBus.unregister(this);
            mInitComplete = false;
        }
    }

    /**
     * Register server sync handler.
     */
    public synchronized void init() {
        // Repeated calls are ignored. Each fresh registration starts with an empty active-record
        // cache.
        if (!mInitComplete) {
            mEventBus.register(this);
            mInitComplete = true;
            mBaseActiveRecordMap = new HashMap<>();
        }
    }

    /**
     * Handle sync status change for single records.
     * @param event Response update event.
     */
    @Subscribe
    public void singleRecordUpdate(DataSyncResponseEvent event) {
        // A SYNCED response carries the server record and is merged in. Any other status is only
        // written to the local row.
        if (event.getStatus() == DataSyncStatus.SYNCED) {
            if (event.getSyncRecordClass() != null) {
                try {
                    // A failure is logged and swallowed. Unlike the bulk path, nothing is rolled
                    // back here.
                    updateRecord(event.getSyncRecordClass(), event.getResponse());
                } catch (Exception e) {
                    Log.e(TAG, "Record Update failed", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } else {
            updateRestStatus(event);
        }
    }

    /**
     * Updates the on disk object with server ID when file has been successfully uploaded.
     * @param fileSyncResponseEvent event indicating the status of the file sync.
     */
    @Subscribe
    public void onFileSyncResponseEvent(FileSyncResponseEvent fileSyncResponseEvent) {
        DataSyncStatus status = fileSyncResponseEvent.getStatus();
        // Only a successful upload is stored. The response body is read as a UserFile and saved as
        // SYNCED.
        if (status == DataSyncStatus.SYNCED) {
            String response = fileSyncResponseEvent.getResponse();
            UserFile userFile = SerializerUtility.fromJson(response, UserFile.class);
            userFile.setRestStatus(DataSyncStatus.SYNCED);
            mUserFileActiveRecord.createOrUpdate(userFile);
        }
    }

    /**
     * Thrown when no active record is found for a model class.
     */
    public static class ActiveRecordNotFoundException extends RuntimeException {

        public ActiveRecordNotFoundException(String message) {
            super(message);
        }
    }
}
