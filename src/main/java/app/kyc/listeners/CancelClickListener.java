package app.kyc.listeners;

import android.view.View;

import app.kyc.ui.KycBottomSheetFragment;

/** "Cancel" in the close dialog: closes the dialog and stays in the flow. */
public class CancelClickListener implements View.OnClickListener {

    public final KycBottomSheetFragment sheet;

    public CancelClickListener(KycBottomSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.closeDialog.dismiss();
    }
}
