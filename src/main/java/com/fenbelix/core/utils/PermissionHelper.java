package com.fenbelix.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.fenbelix.core.activity.BaseViewPagerActivity;


/**
 * Runtime permissions of the app: one shared helper, bound to the current main activity by
 * {@link BaseViewPagerActivity#getPermissionHelper()}. Requests use {@link #REQUEST_CODE}; the
 * activity's onRequestPermissionsResult hands a full grant to {@link #listener}.
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 200;

    public static final PermissionHelper INSTANCE = new PermissionHelper();
    public static PermissionHelper instance = INSTANCE;

    /** Preference set once the notification permission has been asked for in the app. */
    public static final String NOTIFICATION_PERMISSION_ASKED = "notification_permission_asked";

    public BaseViewPagerActivity activity;
    public Context context;
    public PermissionListener listener;
    public SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

    /** The lists in force; TabActivity replaces the required and mandatory ones from the server. */
    public String[] optionalPermissions = Constants.optionalPermissions;
    public String[] requiredPermissions = Constants.requiredPermissions;
    public String[] mandatoryPermissions = Constants.mandatoryPermissions;

    public static class Constants {
        /** Needed for the user data upload. */
        public static String[] optionalPermissions = {
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS
        };
        /** Asked for by the blocking permission flow. */
        public static String[] requiredPermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS
        };
        /** Without them no user data is collected. */
        public static String[] mandatoryPermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    public enum PermissionGroup {
        REQUIRED,
        MANDATORY,
        OPTIONAL
    }

    public interface PermissionListener {
        void onPermissionGranted(String... permissions);
    }

    public static PermissionHelper getInstance() {
        return instance;
    }

    public String[] getPermissions(PermissionGroup group) {
        switch (group) {
            case MANDATORY:
                return mandatoryPermissions;
            case OPTIONAL:
                return optionalPermissions;
            case REQUIRED:
            default:
                return requiredPermissions;
        }
    }

    /**
     * Calls the listener at once when every permission is granted, else asks for them; the
     * listener then hears of a grant through the activity's permission result.
     */
    public void requestPermissions(Context context, PermissionListener listener, String... permissions) {
        Activity target = findActivity(context);
        if (target == null) {
            target = activity;
        }
        if (hasAllPermissionsStatic(target != null ? target : context, permissions)) {
            if (listener != null) {
                listener.onPermissionGranted(permissions);
            }
            return;
        }
        this.listener = listener;
        ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE);
    }

    public void requestPermissions(Activity activity, PermissionListener listener, String... permissions) {
        requestPermissions((Context) activity, listener, permissions);
    }

    public void requestPermissions(Activity activity, PermissionListener listener, PermissionGroup group) {
        requestPermissions((Context) activity, listener, getPermissions(group));
    }

    public boolean hasAllPermissions(Activity activity, String[] permissions) {
        return hasAllPermissionsStatic(activity, permissions);
    }

    public boolean hasAllPermissions(Activity activity, PermissionGroup group) {
        return hasAllPermissionsStatic(activity, getPermissions(group));
    }

    public static boolean hasAllPermissionsStatic(Context context, String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasLocationPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationPermission(String permission) {
        return Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)
                || Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
                || "android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission);
    }

    /**
     * Which permission lists the server should send: they differ by Android release.
     */
    public String getPermissionListSuffix() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Opens the system screen of this app's notification settings.
     */
    public void openNotificationSettings() {
        Context ctx = activity != null ? activity : context;
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, ctx.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /**
     * Asks for the notification permission (API 33 and up) the first time, or while the system
     * still shows a rationale; otherwise, if notifications are off, opens their settings. The
     * data of the in-app action is kept with the asked flag.
     */
    public void requestNotificationPermission(String permissionData, SharedPreferences preferences) {
        Context ctx = activity != null ? activity : context;
        if (NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
            return;
        }
        String permission = "android.permission.POST_NOTIFICATIONS";
        boolean asked = preferences != null && preferences.getBoolean(NOTIFICATION_PERMISSION_ASKED, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity != null
                && (!asked || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))) {
            if (preferences != null) {
                preferences.edit()
                        .putBoolean(NOTIFICATION_PERMISSION_ASKED, true)
                        .putString(NOTIFICATION_PERMISSION_ASKED + "_data", permissionData)
                        .apply();
            }
            this.listener = null;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        } else {
            openNotificationSettings();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
