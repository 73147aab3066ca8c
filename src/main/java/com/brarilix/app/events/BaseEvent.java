package com.brarilix.app.events;

import com.brarilix.app.interactor.DbRecord;

public abstract class BaseEvent<T extends DbRecord> {
    private T record;

    public BaseEvent(T record) {
        this.record = record;
    }

    public T getRecord() {
        return record;
    }

    /*
        Whether this event is queued during the bulk sync.
        By default all events will be queued during the bulk sync.
     */
    public boolean cacheOnBulkSync() {
        return true;
    }
}
