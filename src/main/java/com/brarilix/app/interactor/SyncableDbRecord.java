/*
 * Adds sync state to a record: a remote id, a resource path and a rest status that can be updated.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.datasync.DataSyncStatus;

public interface SyncableDbRecord<T> extends DbRecord<T> {
    Long getRemoteId();
    String getResourcePath();
    DataSyncStatus getRestStatus();
    void setRestStatus(DataSyncStatus status);
}
