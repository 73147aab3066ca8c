/*
 * Keeps the view helper, the context and the app's default shared preferences for later use, and
 * registers itself with the event bus as soon as it is constructed.
 */
package com.brarilix.app.redirection;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

public class RedirectionManager {
    public RedirectionManager(EventBus eventBus,
                              Context context,
                              DynamicViewHelper dynamicViewHelper,
                              AuthManager authManager) {
        eventBus.register(this);
        this.dynamicViewHelper = dynamicViewHelper;
        this.context = context;
        // Default preferences are resolved through the given context, so they are the same
        // app-wide file the splash screen reads and writes.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public DynamicViewHelper dynamicViewHelper;
    public Context context;
    public SharedPreferences prefs;

}
