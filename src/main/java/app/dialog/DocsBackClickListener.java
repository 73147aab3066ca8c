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
        HVDocsActivity hVDocsActivity = this.activity;
        if (ErrorReporter.getInstance().eventLoggingEnabled) {
            ErrorReporter.getInstance().eventLogger(hVDocsActivity.getApplicationContext()).logDocBackPressed();
        }
        hVDocsActivity.onBackPressed();
    }

    public DocsBackClickListener(HVDocsActivity hVDocsActivity) {
        this.activity = hVDocsActivity;
    }
}
