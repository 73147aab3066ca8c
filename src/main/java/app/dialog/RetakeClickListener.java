/*
 * Retake button on the review screen: it logs the click when event logging is on, then returns
 * result code 6 with the time taken to press retake and closes the screen.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;

public final class RetakeClickListener implements View.OnClickListener {
    public final HVDocReviewActivity activity;

    @Override
    public final void onClick(View view) {
        HVDocReviewActivity that = activity;

        // logRetakeClicked is called only when eventLoggingEnabled is set and eventLogger exists.
        if (ErrorReporter.getInstance().eventLoggingEnabled && ErrorReporter.getInstance().eventLogger != null) {
            ErrorReporter.getInstance().eventLogger.logRetakeClicked();
        }

        Intent intent = new Intent();
        // No image goes back on this path; only the elapsed time travels in the intent.
        intent.putExtra("timeTakenToClickRetakeButton", that.timer.elapsed().longValue());
        that.setResult(6, intent);
        that.finish();
    }

    public RetakeClickListener(HVDocReviewActivity activity) {
        this.activity = activity;
    }
}
