package com.brarilix.app.ui.listener;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Answer of TabActivity.checkingUserLogin (GET /rewards/users/&lt;uid&gt;/check_login). The call tells
 * the server that the user opened the app; it is made with no activity or state at hand, so the
 * answer and any failure are only logged.
 */
public class UserLoginListener implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = UserLoginListener.class.getSimpleName();

    @Override
    public void onResponse(String response) {
        Log.d(TAG, "check_login: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w(TAG, "check_login failed", error);
    }
}
