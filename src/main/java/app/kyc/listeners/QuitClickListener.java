package app.kyc.listeners;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.kyc.ui.KycBottomSheetFragment;

/** "Quit" in the close dialog: closes the dialog and the whole flow (the sheet's close receiver). */
public class QuitClickListener implements View.OnClickListener {

    public final KycBottomSheetFragment sheet;

    public QuitClickListener(KycBottomSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.closeDialog.dismiss();
        LocalBroadcastManager.getInstance(sheet.requireContext()).sendBroadcast(new Intent("HV_OKYC_FLOW_CLOSE_ACTION"));
    }
}
