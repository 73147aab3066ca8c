package app.dialog;

import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;

/**
 * Exit button: reports the elapsed time from timer when eventLoggingEnabled is set, then calls exit.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final HVDocsActivity activity;

    @Override
    public final void onClick(View view) {
        HVDocsActivity that = activity;
        // The time is read at the click, before any other work.
        long d = that.timer.elapsed();

        if (ErrorReporter.getInstance().eventLoggingEnabled) {
            ErrorReporter.getInstance().eventLogger(that.getApplicationContext()).logDocCaptureExited(d);
        }
        that.exit();
    }

    public ExitClickListener(HVDocsActivity activity) {
        this.activity = activity;
    }
}
