package app.ui.actions;

import com.brarilix.app.ui.android_blb.utillities.BulkSyncFixUtill;

/**
 * Hides the sync wait dialog. If the tab activity is null or already destroyed when this runs, it
 * does nothing.
 */
public final class HideSyncDialogRunnable implements Runnable {
    public final BulkSyncFixUtill utilities;

    public HideSyncDialogRunnable(BulkSyncFixUtill bulkSyncFixUtillLocal) {
        utilities = bulkSyncFixUtillLocal;
    }

    @Override
    public final void run() {
        BulkSyncFixUtill bulkSyncFixUtill = utilities;
        // Only hide the dialog while the hosting activity is still alive.
        if (bulkSyncFixUtill.dynamicViewHelper.getTabActivity(bulkSyncFixUtill.context) != null && !utilities.dynamicViewHelper.getTabActivity(utilities.context).isDestroyed()) {
            utilities.hideSyncWaitDialog();
        }
    }
}
