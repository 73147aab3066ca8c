package com.brarilix.app.userdata.newFlow.batchProperties;

import android.content.SharedPreferences;

/**
 * Collection state of installed apps; the position is the time the list was last sent.
 */
public class InstalledAppBatchProperty extends BatchProperty {
    public InstalledAppBatchProperty(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "last_synced_installed_apps", 200);
    }
}
