/*
 * Lottie failure listener that forwards the reported Throwable to Firebase Crashlytics as a
 * non-fatal exception, shared through one static instance.
 */
package app.ui.callbacks;

import com.airbnb.lottie.LottieListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReportListener implements LottieListener {

    public CrashReportListener() {
        super();
    }

    public static final CrashReportListener instance = new CrashReportListener();

    @Override
    public final void onResult(Object t) {
        Throwable throwable = (Throwable)t;
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
