package app.ui.upload.listeners;

import android.view.View;

import com.brarilix.app.ui.viewprocessor.DocumentUploadHelper;
import com.brarilix.app.ui.viewprocessor.HVDocUploadHelper;
import com.brarilix.app.ui.viewprocessor.IRequirementFormData;
import com.brarilix.common.IUserFileType;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.view.FileInputField;
import com.fenbelix.core.view.HelpDialog;

/**
 * A document card whose help must be seen first: a tap shows the requirement's help dialog, and
 * closing it starts the capture (a selfie for the user photo, else a document photo).
 */
public final class UploadHelpDialogClickListener implements View.OnClickListener {
    public final DocumentUploadHelper helper;
    public final IRequirementFormData requirement;
    public final IUserFileType fileType;
    public final IDialogManager dialogManager;
    public final FileInputField fileInputField;
    public final boolean isUserPhoto;
    public final HVDocUploadHelper captureHelper;

    public UploadHelpDialogClickListener(DocumentUploadHelper helper, IRequirementFormData requirement, IUserFileType fileType,
                                         IDialogManager dialogManager, FileInputField fileInputField, boolean isUserPhoto,
                                         HVDocUploadHelper captureHelper) {
        this.helper = helper;
        this.requirement = requirement;
        this.fileType = fileType;
        this.dialogManager = dialogManager;
        this.fileInputField = fileInputField;
        this.isUserPhoto = isUserPhoto;
        this.captureHelper = captureHelper;
    }

    @Override
    public final void onClick(View view) {
        HelpDialog dialog = helper.buildHelpDialog(requirement, fileType);
        if (dialog == null) {
            startCapture();
            return;
        }
        dialog.setOnDismissListener(d -> startCapture());
        ((BaseDialogManager) dialogManager).showDialog(dialog);
    }

    private void startCapture() {
        if (isUserPhoto) {
            captureHelper.startSelfieCapture(fileType, null);
        } else {
            captureHelper.startDocCapture(fileType, null);
        }
    }
}
