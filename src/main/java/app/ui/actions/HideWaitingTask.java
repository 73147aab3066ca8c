/*
 * Closes the waiting dialog after a post response, reaching it through the listener's
 * ActionUtilities.
 */
package app.ui.actions;

import android.app.Activity;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;

public final class HideWaitingTask implements Runnable {

    public HideWaitingTask(final ActionUtilities.PostResponseListener listener, final TabActivity activity) {
        super();
        this.listener = listener;
        this.activity = activity;
    }

    public final ActionUtilities.PostResponseListener listener;
    public final TabActivity activity;

    @Override
    public final void run() {
        Activity mTabActivity = this.activity;

        // A null or destroyed activity ends the task before the dialog is touched.
        if (mTabActivity == null || mTabActivity.isDestroyed()) {
            return;
        }
        listener.actionUtilities.hideWaitingDial();
    }
}
