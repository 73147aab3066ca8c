// Stand-in for the capture SDK's error and image helpers (obfuscated f.i_2).
package co.belrabex.hypersnapsdk.utils;

import android.app.Activity;
import android.media.ExifInterface;
import android.util.Log;

public final class ErrorUtils {

    /** JPEG quality of the images the SDK writes. */
    public static int jpegQuality = 95;

    private ErrorUtils() {
    }

    public static String getErrorMessage(Throwable t) {
        return t == null ? "" : t.getClass().getSimpleName() + ": " + t.getMessage();
    }

    public static String getErrorDetails(Throwable t) {
        return getErrorMessage(t) + (t != null && t.getCause() != null ? " caused by " + getErrorMessage(t.getCause()) : "");
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    /** True while the activity can still show something. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The EXIF orientation of the same image seen in a mirror. */
    public static int mirrorOrientation(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL: return ExifInterface.ORIENTATION_FLIP_HORIZONTAL;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: return ExifInterface.ORIENTATION_NORMAL;
            case ExifInterface.ORIENTATION_ROTATE_180: return ExifInterface.ORIENTATION_FLIP_VERTICAL;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: return ExifInterface.ORIENTATION_ROTATE_180;
            case ExifInterface.ORIENTATION_TRANSPOSE: return ExifInterface.ORIENTATION_ROTATE_90;
            case ExifInterface.ORIENTATION_ROTATE_90: return ExifInterface.ORIENTATION_TRANSPOSE;
            case ExifInterface.ORIENTATION_TRANSVERSE: return ExifInterface.ORIENTATION_ROTATE_270;
            case ExifInterface.ORIENTATION_ROTATE_270: return ExifInterface.ORIENTATION_TRANSVERSE;
            default: return orientation;
        }
    }
}
