package com.brarilix.app.userdata.newFlow.batchData;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.brarilix.app.userdata.newFlow.batchProperties.DeviceBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Describes the device: maker, model, Android version, language and screen.
 */
public class DeviceBatchDataService {
    private final UserDataLogger userDataLogger;
    private final Context context;
    private final DeviceBatchProperty deviceBatchProperty;

    public DeviceBatchDataService(UserDataLogger userDataLogger, Context context, DeviceBatchProperty deviceBatchProperty) {
        this.userDataLogger = userDataLogger;
        this.context = context;
        this.deviceBatchProperty = deviceBatchProperty;
    }

    public UserDataBatch nextBatch() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("model", Build.MODEL);
        device.put("os_version", Build.VERSION.RELEASE);
        device.put("sdk_int", Build.VERSION.SDK_INT);
        device.put("locale", Locale.getDefault().toString());
        device.put("screen_width", metrics.widthPixels);
        device.put("screen_height", metrics.heightPixels);
        device.put("density_dpi", metrics.densityDpi);
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(device);
        userDataLogger.log("device data read");
        return new UserDataBatch(items, System.currentTimeMillis());
    }
}
