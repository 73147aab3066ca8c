/*
 * When run, closes a dialog and sends the user to the main FAQ section of the native reward
 * screen.
 */
package app.ui.actions;

import android.content.Context;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;

public final class DismissAndRedirectTask implements Runnable {

    public DismissAndRedirectTask(final DynamicViewHelper helper, final Context context, final DynamicDialog dialog) {
        this.helper = helper;
        this.context = context;
        this.dialog = dialog;
    }

    public final DynamicViewHelper helper;
    public final Context context;
    public final DynamicDialog dialog;

    @Override
    public final void run() {
        // The dialog is dismissed only while the activity behind the context is still running, but
        // the FAQ redirect is issued in either case.
        if (this.helper.isActivityRunning(this.context)) {
            this.dialog.dismiss();
        }
        this.helper.urlRedirection(this.context, "app://reward/native/", "/FAQ/frag/faq/section/faq?type=MAIN", null, null, null, null, null);
    }
}
