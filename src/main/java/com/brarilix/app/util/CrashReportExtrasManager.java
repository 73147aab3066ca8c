package com.brarilix.app.util;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.LifecycleEvent;
import com.brarilix.app.events.UserIdLoadEvent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Adds the user id and the last lifecycle event to crash reports. TabActivity registers it on
 * the bus once and reads the user id; the sign-in's UserIdLoadEvent reads it again.
 */
public class CrashReportExtrasManager {

    /** The preference AuthManager keeps the user id under. */
    public static final String USER_ID_KEY = "user_id";

    public boolean initialized;
    public EventBus eventBus;
    public SharedPreferences sharedPreferences;
    public String userId;

    @Inject
    public CrashReportExtrasManager(EventBus eventBus, SharedPreferences sharedPreferences) {
        this.eventBus = eventBus;
        this.sharedPreferences = sharedPreferences;
    }

    public void readUserId() {
        userId = sharedPreferences.getString(USER_ID_KEY, null);
        if (userId != null) {
            FirebaseCrashlytics.getInstance().setUserId(userId);
        }
    }

    @Subscribe
    public void onUserIdLoad(UserIdLoadEvent event) {
        readUserId();
    }

    @Subscribe
    public void onLifecycleEvent(LifecycleEvent event) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("lifecycle", String.valueOf(event.getType()));
        if (event.getAppChannel() != null) {
            crashlytics.setCustomKey("app_channel", event.getAppChannel());
        }
    }
}
