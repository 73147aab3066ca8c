/*
 * Turns a local database record with a Long id into a sync item whose payload is the serialized
 * record and whose path comes from the record itself. UPDATE requests address one remote resource
 * by appending the record's remote id to that path; every other type uses the path as it is.
 */
package com.brarilix.app.datasync;

import com.brarilix.app.interactor.SyncableDbRecord;

public class SyncableDbRecordData implements ISyncableData {

    private SyncableDbRecord<Long> mSyncableDbRecord;
    private DataSyncRequestType mType;

    public SyncableDbRecordData(SyncableDbRecord<Long> syncableDbRecord, DataSyncRequestType type) {
        mSyncableDbRecord = syncableDbRecord;
        mType = type;
    }

    @Override
    public String getPayload() {
        return SerializerUtility.toJson(mSyncableDbRecord);
    }

    @Override
    public DataSyncRequestType getRequestType() {
        return mType;
    }

    @Override
    public String getResourcePath() {
        return getResourcePath(mSyncableDbRecord, mType);
    }

    /**
     * Example: a record path "/loans/" with remote id 42 gives "/loans/42" for UPDATE, so the
     * record path needs its trailing slash and the remote id must be non-null.
     */
    private String getResourcePath(SyncableDbRecord syncableDbRecord, DataSyncRequestType type) {
        String resourcePath = syncableDbRecord.getResourcePath();
        if (type == DataSyncRequestType.UPDATE) {
            resourcePath = new StringBuilder(resourcePath)
                    .append(syncableDbRecord.getRemoteId().toString())
                    .toString();
        }
        return resourcePath;
    }

    @Override
    public String getRecordClass() {
        // Uses the runtime class, so a subclass instance reports the subclass name.
        return mSyncableDbRecord.getClass().getName();
    }

    @Override
    public Long getRecordId() {
        return mSyncableDbRecord.getId();
    }

    @Override
    public String getExtra() {
        return null;
    }
}
