package com.fenbelix.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.fenbelix.core.activity.IMainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * General helpers of the UI framework.
 */
public class Utility {

    private static final String MARKET_URI = "market://details?id=";
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * The main activity that the context belongs to, unwrapping context wrappers; null when the
     * context is not inside one.
     */
    public static IMainActivity getMainActivity(Context context) {
        while (context != null) {
            if (context instanceof IMainActivity) {
                return (IMainActivity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                break;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }

    /**
     * True for null, blank text and the text "null".
     */
    public static boolean isEmptyValue(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }

    /**
     * Copies src over dst. Returns false when either is missing or the copy fails.
     */
    public static boolean copyFile(File src, File dst) {
        if (src == null || dst == null || !src.isFile()) {
            return false;
        }
        File parent = dst.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when the file decodes as a bitmap (its size can be read).
     */
    public static boolean isValidImage(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * Opens a link or, given a package name, that package's store page.
     */
    public static void openMarketPage(Context context, String pkgOrUrl) {
        if (pkgOrUrl != null && pkgOrUrl.contains("://")) {
            startView(context, Uri.parse(pkgOrUrl));
        } else {
            openAppStorePage(context, pkgOrUrl);
        }
    }

    /**
     * Opens the package's page in the store app, or on the store's web site when no store app
     * is installed.
     */
    public static void openAppStorePage(Context context, String packageName) {
        if (!startView(context, Uri.parse(MARKET_URI + packageName))) {
            startView(context, Uri.parse(PLAY_STORE_URL + packageName));
        }
    }

    /**
     * The smallest power of two that brings the decoded image within maxWidth x maxHeight,
     * but at most maxSampling.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight, int maxSampling) {
        int inSampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        while (inSampleSize * 2 <= maxSampling
                && (width / inSampleSize > maxWidth || height / inSampleSize > maxHeight)) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static boolean startView(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (getActivityContext(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static android.app.Activity getActivityContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The device's Android id (Settings.Secure.ANDROID_ID).
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
