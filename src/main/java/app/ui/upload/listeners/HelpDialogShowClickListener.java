package app.ui.upload.listeners;

import android.view.View;

import com.brarilix.app.ui.viewprocessor.GenericUploadHelper;
import com.brarilix.app.ui.viewprocessor.IRequirementFormData;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.view.HelpDialog;

/**
 * Help button of a requirement card: shows the requirement's help dialog.
 */
public final class HelpDialogShowClickListener<T> implements View.OnClickListener {
    public final GenericUploadHelper<T> helper;
    public final IRequirementFormData formData;
    public final T fileType;
    public final IDialogManager dialogManager;

    public HelpDialogShowClickListener(GenericUploadHelper<T> helper, IRequirementFormData formData, T fileType,
                                       IDialogManager dialogManager) {
        this.helper = helper;
        this.formData = formData;
        this.fileType = fileType;
        this.dialogManager = dialogManager;
    }

    @Override
    public final void onClick(View view) {
        HelpDialog dialog = helper.buildHelpDialog(formData, fileType);
        if (dialog != null) {
            ((BaseDialogManager) dialogManager).showDialog(dialog);
        }
    }
}
