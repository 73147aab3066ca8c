package app.ui.activity.handlers;

import android.util.Log;

import com.brarilix.app.ui.activity.SplashScreenActivity;

/**
 * Run on the UI thread by SplashScreenActivity.setFooterText: the splash has no footer of its own, so
 * the request is only logged under the splash tag.
 */
public final class SplashTagLogger {
    public static final Runnable runnable = () -> Log.d(SplashScreenActivity.TAG, "setFooterText");

    private SplashTagLogger() {
    }
}
