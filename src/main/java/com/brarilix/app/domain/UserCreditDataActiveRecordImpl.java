/*
 * Keeps the user's credit data as one record under id 1 in SharedPreferences. get() lazily creates
 * that record. createOrUpdate normalizes the id, marks the data synced and announces a load.
 * findOne maps any remoteId lookup to the same record, so server updates land on it. Both get()
 * and createOrUpdate lock on the instance, so the check-then-create in get() cannot interleave
 * with a write.
 */
package com.brarilix.app.domain;

import android.content.SharedPreferences;

import com.brarilix.app.db.UserCreditData;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.CreditDataLoadEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserCreditDataUpdateEvent;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;

public class UserCreditDataActiveRecordImpl
        extends SharedPreferencesActiveRecordImpl<UserCreditData>
        implements UserCreditDataActiveRecord {

    public UserCreditDataActiveRecordImpl(SharedPreferences sharedPrefs,
                                          EventBus eventBus) {
        super(sharedPrefs, eventBus, UserCreditData.class);
    }

    @Override
    public UserCreditData get() {

        synchronized (this) {
            UserCreditData userCreditData = super.find(1L);

            if (userCreditData == null) {
                userCreditData = new UserCreditData();
                userCreditData.setSynced(false);
                userCreditData.setId(1L);
                // Uses super.createOrUpdate, so the new default keeps synced false and no
                // CreditDataLoadEvent is posted; the superclass still posts the update event.
                super.createOrUpdate(userCreditData);
            }
            return userCreditData;
        }
    }

    @Override
    public UserCreditData createOrUpdate(UserCreditData record) {
        synchronized (this) {
            // Posted before the record is saved, so listeners receive it ahead of the
            // UserCreditDataUpdateEvent that the superclass posts.
            mEventBus.post(new CreditDataLoadEvent());

            record.setSynced(true);

            // An id of null, 0 or -3 becomes 1; a positive id such as 7 is kept and stored under
            // its own key.
            if (record.getId() == null || record.getId() <= 0) {
                record.setId(1L);
            }

            return super.createOrUpdate(record);
        }
    }

    @Override
    public UserCreditData findOne(String propertyName, Object value) {
        if ("remoteId".equals(propertyName)) {
            // The value is ignored: every remoteId lookup resolves to the single record with id 1.
            return find(1L);
        }

        return super.findOne(propertyName, value);
    }

    @Override
    public BaseEvent<UserCreditData> getUpdateEvent(UserCreditData creditData) {
        return new UserCreditDataUpdateEvent(creditData);
    }

}
