/*
 * Keeps the user profile in SharedPreferences through the base class and raises ProfileUpdateEvent
 * on update. After every create or update, the base hook runs and then a profile whose KYC status
 * is DONE triggers a one-time analytics event. That event uses the "user_id" entry and a
 * "kyc_completed" flag from the same preferences.
 */
package com.brarilix.app.domain;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarilix.app.db.Profile;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FirebaseEvent.FirebaseAnalyticsEvent;
import com.brarilix.app.events.ProfileUpdateEvent;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.common.KycStatus;

public class ProfileActiveRecordImpl extends SharedPreferencesActiveRecordImpl<Profile> implements ProfileActiveRecord {
    public FirebaseAnalytics firebaseAnalytics;

    public ProfileActiveRecordImpl(SharedPreferences mSharedPreferences, EventBus eventBus, FirebaseAnalytics firebaseAnalytics) {
        super(mSharedPreferences, eventBus, Profile.class);
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void afterCreateOrUpdate(Profile profile) {
        // Base processing runs first; reporting comes after it.
        super.afterCreateOrUpdate(profile);
        reportToFireBase(profile);
    }

    @Override
    public BaseEvent<Profile> getUpdateEvent(Profile obj) {
        return new ProfileUpdateEvent(obj);
    }

    // Logs the KYC completion analytics event only once per install
    private void reportToFireBase(Profile profile) {
        // getExtended() must not return null here, or this line throws.
        KycStatus kycStatus = profile.getExtended().getKycStatus();
        if (kycStatus != null && kycStatus == KycStatus.DONE) {
            // mSharedPrefs comes from the base class, the same preferences that hold the profile.
            if(!mSharedPrefs.getBoolean("kyc_completed", false)) {
                String userId = mSharedPrefs.getString("user_id", null);
                // With no stored user id nothing is logged and the flag stays unset, so a later
                // save can report it.
                if (userId != null) {
                    new FirebaseAnalyticsEvent().logFirebaseAnalyticsEvent(firebaseAnalytics, Long.valueOf(userId), "kyc_complete");
                    SharedPreferences.Editor editor = mSharedPrefs.edit();
                    editor.putBoolean("kyc_completed", true);
                    // commit() writes the flag at once, so the event is not logged again on later
                    // saves.
                    editor.commit();
                }
            }
        }
    }
}
