package com.brarilix.app.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import javax.inject.Inject;

/**
 * Knows whether one of the app's services runs in the foreground (the data sync waits for the
 * network only while it does).
 */
public class ForegroundServiceNotificationUtil {

    @Inject
    public Context context;

    public ForegroundServiceNotificationUtil() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isForegroundServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.foreground && context.getPackageName().equals(service.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
