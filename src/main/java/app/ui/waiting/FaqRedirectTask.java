/*
 * When run, sends the user to the main FAQ section of the native reward screen using the
 * fragment's tab activity, then dismisses the dialog. Neither step checks whether the activity is
 * still running.
 */
package app.ui.waiting;

import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;

public final class FaqRedirectTask implements Runnable {

    public FaqRedirectTask(final DynamicViewFragment fragment, final DynamicDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final DynamicViewFragment fragment;
    public final DynamicDialog dialog;

    @Override
    public final void run() {
        this.fragment.dynamicViewHelper.urlRedirection(this.fragment.mTabActivity, "app://reward/native/", "/FAQ/frag/faq/section/faq?type=MAIN", null, null, null, null, null);
        this.dialog.dismiss();
    }
}
