/*
 * Turns a form submit into a sync request: a subclass builds or updates a record, and a non-null
 * result is posted on mEventBus as a DataSyncRequestEvent before afterRecordUpdate runs.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.interactor.SyncableDbRecord;

public abstract class SyncableRecordFormFragment<T extends SyncableDbRecord> extends GenericFormFragment {
    public abstract T createOrUpdateRecord();
    public abstract void afterRecordUpdate(T record);

    @Override
    public void submit() {
        final T record = createOrUpdateRecord();
        // A null record skips both the event and afterRecordUpdate.
        if (record != null)  {
            mEventBus.post(new DataSyncRequestEvent(record));
            afterRecordUpdate(record);
        }
    }
}
