package com.brarilix.app.userdata.newFlow.batchProperties;

import android.content.SharedPreferences;

/**
 * Collection state of the device description; the position is the time it was last sent.
 */
public class DeviceBatchProperty extends BatchProperty {
    public DeviceBatchProperty(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "last_synced_device_data", 1);
    }
}
