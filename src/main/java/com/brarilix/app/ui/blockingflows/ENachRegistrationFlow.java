/*
 * Blocking flow that asks the user to register an e-NACH mandate. canShow checks that the profile
 * has registration data, and isPending checks for a current loan whose e-NACH user file is
 * upload-requested or client-success. The dialog built here shows the approved loan amount. Its
 * button closes the dialog and hands control to the activity's ENachManager, which fetches a
 * document id for e-signing while showing and hiding the activity's waiting dialog.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.db.Profile;
import com.brarilix.app.enachServiceRequest.ENachManager;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.interactor.UserFileRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.LoanDetailModel;
import com.brarilix.app.ui.viewprocessor.EnachRegistrationDataProcessor;
import com.brarilix.common.UserFileStatus;
import com.brarilix.common.UserFileType;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

import javax.inject.Inject;

public class ENachRegistrationFlow extends BaseBlockingFlow {

  @Inject public TabActivity tabActivity;
  @Inject public UserFileActiveRecord mUserFileActiveRecord;
  @Inject public EnachRegistrationDataProcessor enachRegistrationDataProcessor;
  @Inject public ENachRegistrationFlow() {
  }

  @Override
  public GenericDialog buildFlowDialog() {
    final HeaderDialog dialog = getDialogManager().createHeaderDialog(R.layout.payment_capability_check);
    dialog.setPositiveButtonText(R.string.enach_registration);
    dialog.getWindow().setBackgroundDrawable( tabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
    dialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);
    // Registering starts the e-sign of the mandate document; the manager reports back through
    // TabActivity's onSigningSuccess / onSigningFailure.
    dialog.setPositiveButtonOnClickListener(view -> {
      ((BaseDialogManager) getDialogManager()).dismissDialog(dialog);
      // The listener is set on the activity's shared manager before the fetch starts, so the
      // waiting dialog can cover the whole request.
      ENachManager eNachManager = tabActivity.eNachManager;
      eNachManager.setListener(new ENachManager.ENachListner() {
        @Override
        public void showWaitingDialog() {
          tabActivity.showWaitingDialog(R.string.hv_please_wait);
        }

        @Override
        public void hideWaitingDialog() {
          tabActivity.hideWaitingDialog();
        }
      });
      eNachManager.fetchDocumentIdForEsign(tabActivity.getCurrentSubFragment(), tabActivity);
    });
    return dialog;
  }

  @Override
  public boolean canShow() {
    Profile profile = mDataProvider.getProfileDetailModel().getProfile();
    // Any non-null registration data makes the flow eligible; the profile is passed on without a
    // null check.
    return (enachRegistrationDataProcessor.getEnachRegistrationData(profile) != null);
  }

  @Override
  public boolean isPending() {
      LoanDetailModel loanModel = mDataProvider.getCurrentLoanModel();
      UserFileRecord mUserFile = mUserFileActiveRecord.getUserFile(UserFileType.ENACH.getFileName());
      // Pending only while a loan record exists and the e-NACH file's status is UPLOAD_REQUESTED
      // or CLIENT_SUCCESS; a missing file or any other status gives false. The loan model itself
      // is dereferenced, so getCurrentLoanModel() must not return null.
      return loanModel.getRecord() != null
              &&
              mUserFile != null
              &&
              (mUserFile.getStatus() == UserFileStatus.UPLOAD_REQUESTED
                      || mUserFile.getStatus() == UserFileStatus.CLIENT_SUCCESS);
  }

  @Override
  public void refreshFlowDialog() {
    // Reads the amount from the current loan record without a null check, so it relies on that
    // record existing, which isPending also requires.
    LoanRecord loan = mDataProvider.getCurrentLoanModel().getRecord();
    mFlowDialog.setText(R.id.loan_approved_info, mDataProvider.getActivity()
        .getString(R.string.loan_approved_info, FormatUtility.formatLong(loan.getAmount(),
            FormatUtility.UINumberFormat.WITH_COMMAS)));
    mFlowDialog.setText(R.id.info, R.string.enach_info);
  }
}
