package com.brarilix.app.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.rebase.app.BaseApplication;

/**
 * Keeps the install referrer the store passes, for the app_install event.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    public static final String REFERRER_KEY = "referrer_key";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            ((BaseApplication) context.getApplicationContext()).applicationComponent.provideSharedPreferences()
                    .edit().putString(REFERRER_KEY, referrer).apply();
        }
    }
}
