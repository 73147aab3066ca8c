package app.ui.upload.listeners;

import android.view.View;

import com.brarilix.app.ui.viewprocessor.HVDocUploadHelper;

/**
 * "Try again" of the Aadhaar XML failure dialog: closes the dialog so the user can start over.
 */
public final class AadhaarFailureDismissClickListener implements View.OnClickListener {
    public final HVDocUploadHelper.AadhaarXmlFailureDialog dialog;

    public AadhaarFailureDismissClickListener(HVDocUploadHelper.AadhaarXmlFailureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
