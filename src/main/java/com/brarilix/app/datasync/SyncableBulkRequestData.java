/*
 * Builds a bulk sync query whose whole request lives in the resource path, so the payload is an
 * empty string. The last-sync timestamp comes from the request event when it carries one, and
 * otherwise from shared preferences, where a missing value reads as 0.
 */
package com.brarilix.app.datasync;

import android.content.SharedPreferences;

import com.brarilix.app.events.BulkDataSyncRequestEvent;

import java.util.Date;

public class SyncableBulkRequestData implements ISyncableData {
    private SharedPreferences mSharedPreferences;

    /**
     * These keys name the query parameters; the timestamp key is also the preference key read in
     * getSyncTimestamp.
     */
    public final static String LAST_SYNC_TIMESTAMP_KEY = "last_sync_timestamp";
    public final static String APP_VERSION_KEY = "app_version";
    public final static String TROUBLESHOOTING_KEY = "troubleshooting";
    public final static String MODEL_NAME = "model_name";
    public final static String IS_FORCED = "is_forced";

    private Date syncTimestamp;
    private Boolean isTroubleshooting;

    private BulkDataSyncRequestEvent bulkDataSyncRequestEvent;

    /**
     * request must be non-null since it is read at once; it is also kept because the forced-sync
     * fields are read from it later.
     */
    public SyncableBulkRequestData(SharedPreferences sharedPreferences, BulkDataSyncRequestEvent request) {
        mSharedPreferences = sharedPreferences;
        syncTimestamp = request.getSyncTimestamp();
        isTroubleshooting = request.isTroubleShooting();
        bulkDataSyncRequestEvent = request;
    }

    @Override
    public String getPayload() {
        return "";
    }

    @Override
    public DataSyncRequestType getRequestType() {
        return DataSyncRequestType.BULK_QUERY;
    }

    @Override
    public String getResourcePath() {
        // Example: with no event timestamp and nothing stored, the path starts
        // "/sync?last_sync_timestamp=0&app_version=562".
        String resourcePath = new StringBuilder("/sync")
            .append("?")
            .append(LAST_SYNC_TIMESTAMP_KEY)
            .append("=")
            .append(getSyncTimestamp())
            .append("&")
            .append(APP_VERSION_KEY)
            .append("=")
            .append(562)
            .toString();

        // a forced sync of a named model sends the model name along with the forced flag
        if (null != bulkDataSyncRequestEvent && bulkDataSyncRequestEvent.getForce()
                && null != bulkDataSyncRequestEvent.getModelName()
                && !"".equals(bulkDataSyncRequestEvent.getModelName())) {
            // A false force flag or a null or empty model name leaves both parameters out; when
            // present they come after the app version and before troubleshooting.
            resourcePath += "&" + IS_FORCED + "=" + Boolean.TRUE.toString()
                    + "&" + MODEL_NAME + "=" + bulkDataSyncRequestEvent.getModelName();
        }

        // A null flag leaves the parameter out, while false is still sent, as
        // "troubleshooting=false".
        if (isTroubleshooting != null) {
            resourcePath = new StringBuilder(resourcePath).append("&")
                    .append(TROUBLESHOOTING_KEY)
                    .append("=")
                    .append(isTroubleshooting)
                    .toString();
        }
        return resourcePath;
    }

    @Override
    public String getRecordClass() {
        return null;
    }

    @Override
    public Long getRecordId() {
        return null;
    }

    @Override
    public String getExtra() {
        return null;
    }

    public Long getSyncTimestamp() {
        // The event's timestamp wins over the stored one, and preferences are read on each call,
        // so a later write there changes the next path built.
        if (syncTimestamp == null) {
            return mSharedPreferences.getLong(LAST_SYNC_TIMESTAMP_KEY, 0L);
        } else {
            return this.syncTimestamp.getTime();
        }
    }
}
