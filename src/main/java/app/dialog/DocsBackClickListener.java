/*
 * Click handler for the capture screen's back control; it goes through the activity's own
 * onBackPressed.
 */
package app.dialog;

import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;

/**
 * Back button: calls logDocBackPressed only when eventLoggingEnabled is set, then runs normal back handling.
 */
public final class DocsBackClickListener implements View.OnClickListener {
    public final HVDocsActivity activity;

    @Override
    public final void onClick(View view) {
        // The event is logged before onBackPressed, since that call may finish the activity.
        if (ErrorReporter.getInstance().eventLoggingEnabled) {
            ErrorReporter.getInstance().eventLogger(activity.getApplicationContext()).logDocBackPressed();
        }
        activity.onBackPressed();
    }

    public DocsBackClickListener(HVDocsActivity activity) {
        this.activity = activity;
    }
}
