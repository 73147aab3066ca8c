/*
 * Long-keyed syncable record with an event name, a target and a read-write status string.
 */
package com.brarilix.app.interactor;

public interface UserExternalBiEventRecord
        extends SyncableDbRecord<Long> {

    String getEventName();

    String getTarget();

    void setStatus(String status);

    String getStatus();
}
