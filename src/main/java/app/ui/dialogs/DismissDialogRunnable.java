/*
 * A task that dismisses the header dialog only while it is showing, so it does nothing if the
 * dialog has already closed.
 */
package app.ui.dialogs;

import com.fenbelix.core.view.HeaderDialog;

public final class DismissDialogRunnable implements Runnable {
    public final HeaderDialog dialog;

    public DismissDialogRunnable(HeaderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
