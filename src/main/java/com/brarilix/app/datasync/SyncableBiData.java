/*
 * Wraps a map of BI event data as a sync item sent to "/bi/" under whatever request type the
 * caller gives. The payload is serialized twice: the map becomes a string, and that string becomes
 * the value of "event_data".
 */
package com.brarilix.app.datasync;

import java.util.Collections;
import java.util.Map;

public class SyncableBiData implements ISyncableData {

    public DataSyncRequestType mDataSyncRequestType;

    private Map<String,Object> mEventData;

    public SyncableBiData(Map<String,Object> eventData, DataSyncRequestType dataSyncRequestType) {
        mEventData = eventData;
        mDataSyncRequestType = dataSyncRequestType;
    }

    @Override
    public String getPayload() {
        // The inner map arrives as one string value, so the receiver must parse event_data a
        // second time to reach the fields.
        Map<String,Object> map = Collections.singletonMap("event_data", (Object) SerializerUtility.toJson(mEventData));
        return SerializerUtility.toJson(map);
    }

    @Override
    public DataSyncRequestType getRequestType() {
        return mDataSyncRequestType;
    }

    @Override
    public String getResourcePath() {
        return "/bi/";
    }

    @Override
    public String getRecordClass() {
        // No database record stands behind this item, so class, id and extra are null.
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
}
