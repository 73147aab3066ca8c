package com.brarilix.app.notifications;

import android.content.SharedPreferences;

/**
 * Keeps the Firebase Cloud Messaging token of this install.
 */
public class FCMTokenService {
    public static final String FCM_TOKEN_KEY = "fcm_token";

    private final SharedPreferences sharedPreferences;

    public FCMTokenService(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Null until Firebase has issued a token.
     */
    public String getFcmToken() {
        return sharedPreferences.getString(FCM_TOKEN_KEY, null);
    }

    public void setFcmToken(String fcmToken) {
        sharedPreferences.edit().putString(FCM_TOKEN_KEY, fcmToken).apply();
    }
}
