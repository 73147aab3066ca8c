/*
 * Handles a failed location settings check: a ResolvableApiException opens the system resolution
 * dialog from the LocationUtils activity, and any other exception is ignored without logging.
 */
package app.location.callbacks;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.util.LocationUtils;

/**
 * Shows the location settings resolution dialog when the settings check fails with a
 * resolvable error.
 */
public final class ResolutionFailureListener implements OnFailureListener {

    public final LocationUtils locationUtils;

    public ResolutionFailureListener(LocationUtils locationUtils) {
        this.locationUtils = locationUtils;
    }

    @Override
    public void onFailure(Exception e) {
        if (e instanceof ResolvableApiException) {
            try {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                // The outcome comes back to the activity under request code 1001, so the
                // activity's result handling has to match that code.
                resolvable.startResolutionForResult(
                        locationUtils.activity,
                        1001);
            } catch (IntentSender.SendIntentException sendEx) {
                // A failed launch is only logged to Crashlytics; no listener or retry is
                // triggered.
                FirebaseCrashlytics.getInstance()
                        .log("ERROR: got exception IntentSender.SendIntentException");
            }
        }
    }
}
