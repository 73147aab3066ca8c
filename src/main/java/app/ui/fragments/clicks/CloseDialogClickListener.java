/*
 * A click listener that only dismisses the captured header dialog and ignores the clicked view.
 */
package app.ui.fragments.clicks;

import android.view.View;

import com.fenbelix.core.view.HeaderDialog;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final HeaderDialog dialog;

    public CloseDialogClickListener(HeaderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
