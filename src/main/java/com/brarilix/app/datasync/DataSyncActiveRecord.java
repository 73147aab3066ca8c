/*
 * Declares the storage operations for queued data-sync records: logging a request and getting back
 * a long, looking records up by id, type or order, updating a record's status, deleting by id, and
 * counting by record, by type or by type and status.
 */
package com.brarilix.app.datasync;

import com.brarilix.app.interactor.SyncableDbRecord;

import java.util.List;

public interface DataSyncActiveRecord {

    public long logRequest(ISyncableData data);

    public DataSyncRecord findFirstByType(DataSyncRequestType ... dataSyncRequestTypes);

    public DataSyncRecord findById(long dataSyncRequestId);

    public List<DataSyncRecord> findAll(java.util.List<DataSyncRecord> excludingExampleList);

    public List<DataSyncRecord> findAllByType(DataSyncRequestType requestType);

    public DataSyncRecord findNextOrderedRequest();

    public void updateStatus(DataSyncRecord dataSyncRecord, DataSyncStatus dataSyncStatus);

    public long countByRecord(SyncableDbRecord dbRecord);

    public long countByType(DataSyncRequestType requestType);

    void delete(Long id);

    long countBy(DataSyncRequestType requestType, DataSyncStatus... dataSyncStatusList);
}
