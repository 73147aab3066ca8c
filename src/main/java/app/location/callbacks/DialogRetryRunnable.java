package app.location.callbacks;

import com.brarilix.app.util.LocationUtils;

/**
 * Delayed retry: restarts the location flow while the wait dialog is still showing
 * and fewer than 5 retries have been made.
 */
public final class DialogRetryRunnable implements Runnable {

    public final LocationUtils locationUtils;
    public final int           retryCount;

    public DialogRetryRunnable(LocationUtils locationUtils, int retryCount) {
        this.locationUtils = locationUtils;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        // A missing or closed dialog cancels the restart, and so does a captured retryCount of 5
        // or more.
        if (locationUtils.waitDialog != null
                && locationUtils.waitDialog.isShowing()
                && retryCount < 5) {
            locationUtils.start(locationUtils.activity);
        }
    }
}
