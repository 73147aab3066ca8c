/*
 * Blocking flow for the current loan that stays pending while a pending KYC status still has a KYC
 * file type that was never uploaded, or while there is neither a bank account number nor an
 * uploaded cheque leaf. isPending checks KYC first through hasPendingKycUpload and looks at bank
 * data only once KYC is clear, while canShow needs nothing more than a current loan record. The
 * flow dialog is a RegistrationPendingDialog that refreshFlowDialog fills from the loan record.
 * The complete dialog sends the user on through a URL redirection. Both injected fields are set
 * after construction, so the flow's checks work only once injection has run.
 */
package com.brarilix.app.ui.blockingflows;

import android.content.Context;

import com.brarilix.app.db.BankAccount;
import com.brarilix.app.db.Profile;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.viewmodel.LoanDetailModel;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.common.ExtendedProfile;
import com.brarilix.common.IUserFileType;
import com.brarilix.common.KycStatus;
import com.brarilix.common.UserFileType;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.view.HeaderDialog;

import javax.inject.Inject;

import in.rebase.app.R;

import app.sqlutil.TextHelper;

/**
 * Blocks the current loan until the KYC documents and the bank details have been provided.
 */
public class KYCAndBankFlow extends BaseBlockingFlow {

    /**
     * Answers the upload-state questions in both the KYC loop and the cheque-leaf check.
     */
    @Inject public UserFileModel userFileModel;
    @Inject public RequirementActiveRecord requirementActiveRecord;

    /**
     * Returns true at the first KYC file type from the profile's UDP file list that was never
     * uploaded, and only when the extended profile exists with KycStatus.PENDING. A missing
     * extended profile, any other status or an empty list gives false. Example: status PENDING,
     * first KYC file uploaded, second never uploaded returns true on the second. The profile
     * itself must be non-null because getExtended is called on it directly.
     */
    public final boolean hasPendingKycUpload() {
        ProfileDetailModel profileDetailModel = mDataProvider.getProfileDetailModel();
        Profile profile = profileDetailModel.getProfile();
        ExtendedProfile extendedProfile = profile.getExtended();
        if (extendedProfile != null && extendedProfile.getKycStatus() == KycStatus.PENDING) {
            //Check for each KYC file if has already been uploaded
            for (IUserFileType userFileType : profileDetailModel.getUDPFiles(profile)) {
                // Non-KYC file types in the list are skipped, so only KYC types decide the result.
                if (profileDetailModel.isKYCFile(userFileType)) {
                    if (userFileModel.wasNeverUploaded(userFileType)) {
                        // KYC was not uploaded yet
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public GenericDialog buildCompleteDialog() {
        LoanRecord loanRecord = mDataProvider.getCurrentLoanModel().getRecord();
        final HeaderDialog dialog = getDialogManager().createHeaderDialog(R.layout.loan_pending_registration_complete);

        dialog.setText(R.id.desc, R.string.loan_pending_registration_complete_info);
        // The dialog is dismissed first, then the activity's dynamic view helper redirects using a
        // URL and a fragment path.
        dialog.setPositiveButtonOnClickListener(view -> {
            dialog.dismiss();
            mDataProvider.getActivity().getDynamicViewHelper().urlRedirection(mDataProvider.getActivity(), new UrlRedirectionParam("app://reward/native/botNavPos=Loans", "/frag/current_loan"));
        });
        return dialog;
    }

    @Override
    public GenericDialog buildFlowDialog() {
        // refreshFlowDialog casts mFlowDialog to RegistrationPendingDialog, so this builder and
        // that cast must stay in step.
        final RegistrationPendingDialog flowDialog = new RegistrationPendingDialog(mDataProvider.getActivity());
        // The window background and the dialog's own content background are set separately, one on
        // the window and one on the dialog view.
        flowDialog.getWindow().setBackgroundDrawable(mDataProvider.getActivity().getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));

        flowDialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);

        return flowDialog;
    }

    @Override
    public boolean canShow() {
        // Unlike isPending, this ignores KYC and bank state entirely.
        return mDataProvider.getCurrentLoanModel().getRecord() != null;
    }

    @Override
    public boolean isPending() {
        // pending until the KYC files are uploaded and either the bank account number or a cheque leaf is known
        boolean kycPending = hasPendingKycUpload();
        // While KYC is pending the result is true whatever the bank data says.
        if (!kycPending) {
            BankAccount bankAccount = mDataProvider.getBankAccountDetailModel().getBankAccount();
            // Either clears the flow. Example: no bank account but an uploaded cheque leaf returns
            // false, while an account with a null number and no cheque leaf falls through to true.
            if ((bankAccount != null && bankAccount.getAccountNumber() != null) || userFileModel.isUploaded(UserFileType.CHEQUE_LEAF)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void refreshFlowDialog() {
        LoanDetailModel loanDetailModel = mDataProvider.getCurrentLoanModel();
        RegistrationPendingDialog flowDialog = (RegistrationPendingDialog) mFlowDialog;
        LoanRecord loanRecord = loanDetailModel.getRecord();
        hasPendingKycUpload();
        // The loan record must be non-null because init reads its amount, and the -1 position is
        // handed on to replaceCurrentSubFragment by the Continue button.
        flowDialog.init(loanRecord, -1);
    }

    /**
     * Non-static inner class so its button listener can reach the enclosing flow's mDataProvider.
     */
    public class RegistrationPendingDialog extends HeaderDialog {
        public RegistrationPendingDialog(Context context) {
            super(context, R.layout.loan_pending_registration_pending);
        }
        private void init(final LoanRecord loanRecord, final int position) {
            // The message is the loan processing text formatted with the loan amount, a blank
            // line, then the KYC submission description.
            String message = TextHelper.newBuilderConcat(getContext().getString(R.string.loan_processing_info, loanRecord.getAmount()), "\n\n")
                    .append(getContext().getString(R.string.submit_kyc_desc)).toString();

            setTitle(R.string.kyc_upload_documents);
            setIcon(R.drawable.document_solid_white_backup_24);
            setPositiveButtonText(R.string.continue_string);
            setMessage(message);
            // Continue replaces the current sub-fragment at the stored position with null
            // arguments and does not dismiss this dialog itself.
            setPositiveButtonOnClickListener(view -> mDataProvider.getActivity().getSubFragmentManager().replaceCurrentSubFragment(position, null, null));
        }
    }
}
