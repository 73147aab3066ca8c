/*
 * Greendao store for external analytics events that can also forward an event to Firebase
 * Analytics. reportToFireBase logs the event name under the stored user id and marks the record as
 * handled. It then asks the sync layer to push the record by posting a DataSyncRequestEvent on the
 * bus. Updates are announced with a UserExternalBiEventUpdateEvent, and the delete event factory
 * returns null.
 */
package com.brarilix.app.domain;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.UserExternalBiEventDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FirebaseEvent.FirebaseAnalyticsEvent;
import com.brarilix.app.events.UserExternalBiEventUpdateEvent;
import com.brarilix.app.interactor.UserExternalBiEventActiveRecord;
import com.brarilix.app.interactor.UserExternalBiEventRecord;

public class UserExternalBiEventActiveRecordImpl
        extends BaseActiveRecordImpl<UserExternalBiEventDao, UserExternalBiEventRecord>
        implements UserExternalBiEventActiveRecord {

    public FirebaseAnalytics mFirebaseAnalytics;
    public SharedPreferences mSharedPreferences;
    private FirebaseAnalyticsEvent firebaseAnalyticsEvent;

    public UserExternalBiEventActiveRecordImpl(UserExternalBiEventDao dao, EventBus eventBus,
                                               SharedPreferences preferences,
                                               FirebaseAnalytics firebaseAnalytics) {
        super(dao, eventBus);
        mFirebaseAnalytics = firebaseAnalytics;
        mSharedPreferences = preferences;
    }

    @Override
    public void seedData() {

    }

    @Override
    public void reportToFireBase(UserExternalBiEventRecord biEventRecord) {
        // Without a stored user_id nothing happens: the event is not logged, the record keeps its
        // statuses and no sync is requested.
        String mUserId = mSharedPreferences.getString("user_id", null);
        if (mUserId != null) {
            // A fresh helper replaces the field on every call.
            firebaseAnalyticsEvent = new FirebaseAnalyticsEvent();
            // The stored id must be a decimal number, such as "42" giving 42L; Long.valueOf throws
            // NumberFormatException otherwise.
            firebaseAnalyticsEvent.logFirebaseAnalyticsEvent(mFirebaseAnalytics, Long.valueOf(mUserId),
                    biEventRecord.getEventName());
            // This method does not save the record itself; the new statuses travel only inside the
            // posted DataSyncRequestEvent.
            biEventRecord.setRestStatus(DataSyncStatus.PENDING);
            biEventRecord.setStatus("SYNCED");
            eventBus.post(new DataSyncRequestEvent(biEventRecord));
        }
    }

    @Override
    public BaseEvent getUpdateEvent(UserExternalBiEventRecord record) {
        return new UserExternalBiEventUpdateEvent(record);    }
    @Override
    public BaseEvent getDeleteEvent(UserExternalBiEventRecord record) {
        return null;
    }


}
