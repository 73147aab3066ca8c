package app.ui.dialogs;

import com.fenbelix.core.view.HeaderDialog;

public final class DismissDialogRunnable implements Runnable {
    public final HeaderDialog dialog;

    public DismissDialogRunnable(HeaderDialog headerDialogLocal) {
        dialog = headerDialogLocal;
    }

    @Override
    public final void run() {
        HeaderDialog headerDialog = dialog;
        // Checking isShowing first makes a late or repeated run a no-op.
        if (headerDialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
