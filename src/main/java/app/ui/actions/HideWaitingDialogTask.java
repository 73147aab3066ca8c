/*
 * Closes the waiting dialog after a payment response, reaching it through the listener's
 * ActionUtilities.
 */
package app.ui.actions;

import android.app.Activity;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;

public final class HideWaitingDialogTask implements Runnable {

    public HideWaitingDialogTask(final ActionUtilities.RazorPayResponseListener listener, final TabActivity activity) {
        super();
        this.listener = listener;
        this.activity = activity;
    }

    public final ActionUtilities.RazorPayResponseListener listener;
    public final TabActivity activity;

    @Override
    public final void run() {
        Activity mTabActivity = this.activity;

        // Returns early when the activity is null or already destroyed, so no dialog work is done
        // on a torn-down screen.
        if (mTabActivity == null || mTabActivity.isDestroyed()) {
            return;
        }
        listener.actionUtilities.hideWaitingDial();
    }
}
