package com.brarilix.app.events;

import com.brarilix.app.interactor.SyncableDbRecord;

/*
    Events for sync data packet from local db to server.
 */
public class DataSyncRequestEvent extends BaseEvent<SyncableDbRecord> {

    public DataSyncRequestEvent(SyncableDbRecord syncableDbRecord) {
        super(syncableDbRecord);
    }

    @Override
    public boolean cacheOnBulkSync() {
        return false;
    }
}
