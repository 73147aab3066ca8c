/*
 * Read view of one queued sync request row; the status is the only field it lets callers change.
 */
package com.brarilix.app.datasync;

import com.brarilix.app.interactor.DbRecord;

public interface DataSyncRecord extends DbRecord<Long>{
    String getExtra();

    String getPayload();

    String getResourcePath();

    DataSyncStatus getStatus();

    String getSyncRecordClass();

    Long getSyncRecordId();

    DataSyncRequestType getType();

    void setStatus(DataSyncStatus status);
}
