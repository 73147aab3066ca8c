package app.dialog;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

/**
 * Holds an error and response so finishWithResult can be posted as a Runnable and run later.
 */
public final class ErrorResponseRunnable implements Runnable {
    public final HVDocsActivity activity;
    public final HVError error;
    public final HVResponse response;

    @Override
    public final void run() {
        HVDocsActivity hVDocsActivity = this.activity;
        HVError hVError = this.error;
        HVResponse hVResponse = this.response;
        hVDocsActivity.finishWithResult(hVError, hVResponse);
    }

    public ErrorResponseRunnable(HVDocsActivity hVDocsActivity, HVError hVError, HVResponse hVResponse) {
        this.activity = hVDocsActivity;
        this.error = hVError;
        this.response = hVResponse;
    }
}
