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
        activity.finishWithResult(error, response);
    }

    public ErrorResponseRunnable(HVDocsActivity activity, HVError error, HVResponse response) {
        this.activity = activity;
        this.error = error;
        this.response = response;
    }
}
