/*
 * Holds one database record for a view model. setRecordId looks the record up through the injected
 * active record, getRecord returns it, and a null id clears both the id and the record.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.interactor.BaseActiveRecord;
import com.brarilix.app.interactor.DbRecord;

public abstract class DbRecordDetailModel<T extends DbRecord, V extends BaseActiveRecord<T>> extends BaseViewModel {

    public V mActiveRecord;

    public T mRecord;

    public Long mRecordId;

    public void setRecordId(Long recordId) {
        mRecordId = recordId;

        if (recordId != null) {
            mRecord = mActiveRecord.find(mRecordId);
        } else {
            mRecord = null;
        }
    }

    public T getRecord() {
        return mRecord;
    }

}
