/*
 * A task that hides the sync wait dialog of the given utilities object. It does this only if the
 * tab activity resolved from that object's context exists and has not been destroyed, so running
 * it after the activity is gone does nothing.
 */
package app.ui.actions;

import com.brarilix.app.ui.android_blb.utillities.BulkSyncFixUtill;

public final class HideSyncDialogRunnable implements Runnable {
    public final BulkSyncFixUtill utilities;

    public HideSyncDialogRunnable(BulkSyncFixUtill utilities) {
        this.utilities = utilities;
    }

    @Override
    public final void run() {
        // Only hide the dialog while the hosting activity is still alive.
        if (utilities.dynamicViewHelper.getTabActivity(utilities.context) != null && !utilities.dynamicViewHelper.getTabActivity(utilities.context).isDestroyed()) {
            utilities.hideSyncWaitDialog();
        }
    }
}
