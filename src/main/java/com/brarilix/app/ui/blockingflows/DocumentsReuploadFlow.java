/*
 * Shows a blocking re-upload dialog while the user file record reports a pending upload.
 * isPending() defers to UserFileActiveRecord, and canShow() always returns true. buildFlowDialog()
 * makes a header dialog through the inherited dialog manager, and the dialog's positive button
 * only dismisses it. refreshFlowDialog() does nothing.
 */
package com.brarilix.app.ui.blockingflows;

import android.view.View;

import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.view.HeaderDialog;

import javax.inject.Inject;

import in.rebase.app.R;

public class DocumentsReuploadFlow extends BaseBlockingFlow {


    @Inject
    public TabActivity mActivity;

    @Inject
    public UserFileActiveRecord mUserFileActiveRecord;

    @Inject
    public DocumentsReuploadFlow() {
    }

    @Override
    public GenericDialog buildFlowDialog() {
        // Assumes getDialogManager() returns a BaseDialogManager; any other type throws
        // ClassCastException here.
        final HeaderDialog headerDialog = ((BaseDialogManager) getDialogManager()).createDefaultHeaderDialog();
        headerDialog.getWindow().setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        headerDialog.setBackgroundResource(R.drawable.rounded_background_header_bad_color);
        headerDialog.setTitle(R.string.reupload_documents);
        headerDialog.setMessage(R.string.reupload_documents_info);
        headerDialog.setPositiveButtonText(R.string.upload);
        headerDialog.setIcon(2131231402);
        // The listener calls getDialogManager() again at click time to dismiss this same dialog
        // instance, captured through the final local.
        headerDialog.setPositiveButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseDialogManager) getDialogManager()).dismissDialog(headerDialog);
            }
        });
        return headerDialog;
    }

    @Override
    public boolean isPending() {
        return mUserFileActiveRecord.isUserFileUploadPending();
    }

    @Override
    public boolean canShow() {
        return true;
    }

    @Override
    public void refreshFlowDialog() {

    }
}
