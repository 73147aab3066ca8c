package com.brarilix.app.userdata.newFlow.logging;

import android.util.Log;

import com.brarilix.app.auth.AuthManager;

/**
 * Logs the steps of the user-data collection, tagged with the signed-in user.
 */
public class UserDataLogger {
    private static final String TAG = "UserData";

    private final AuthManager authManager;

    public UserDataLogger(AuthManager authManager) {
        this.authManager = authManager;
    }

    public void log(String message) {
        Log.d(TAG, "user " + authManager.getUserId() + ": " + message);
    }
}
