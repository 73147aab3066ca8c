package app.ui.actions;

import com.brarilix.app.ui.android_blb.utillities.BulkSyncFixUtill;

/**
 * Dismisses the sync wait dialog on the main thread, once the sync has answered or timed out.
 */
public final class DismissSyncDialogRunnable implements Runnable {
    public final BulkSyncFixUtill utilities;

    public DismissSyncDialogRunnable(BulkSyncFixUtill utilities) {
        this.utilities = utilities;
    }

    @Override
    public final void run() {
        utilities.dismissSyncWaitDialog();
    }
}
