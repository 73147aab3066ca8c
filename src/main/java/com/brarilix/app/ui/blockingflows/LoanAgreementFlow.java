/*
 * Blocking flow that holds the current loan while it waits for an agreement, showing the loan
 * amount and duration in a dialog. Pressing the positive button schedules a POST to the agreement
 * endpoint for the loan's remote id, with this flow as both the success and the error listener.
 * Both callbacks hide the waiting dialog that was shown before the request, and an error also
 * opens a failure dialog that closes itself after a delay. canShow depends on LoanDataProcessor
 * being able to build agreement data from the profile, loan product, lender and bank account.
 */
package com.brarilix.app.ui.blockingflows;

import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.res.ResourcesCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.db.BankAccount;
import com.brarilix.app.db.Profile;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.DbRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.fragment.DbRecordDetailFragment;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.common.GenericStatus;
import com.brarilix.common.LoanStatus;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.view.HeaderDialog;

import javax.inject.Inject;

import in.rebase.app.R;

import app.ui.dialogs.DismissDialogRunnable;
import app.ui.dialogs.DismissCallbackListener;

import app.sqlutil.TextHelper;

public class LoanAgreementFlow extends BaseBlockingFlow implements Response.Listener<String>, Response.ErrorListener {

    @Inject public LoanDataProcessor loanDataProcessor;
    @Inject public TabActivity tabActivity;
    @Inject public CustomRequestHandler customRequestHandler;
    /**
     * May be null, in which case the request timeout falls back to a fixed value.
     */
    @Inject public ClientConfigurationActiveRecord clientConfigurationActiveRecord;

    @Override
    public GenericDialog buildFlowDialog() {
        // Captured as final for the click lambda, and it must be non-null since amount and product
        // are read at once.
        final LoanRecord loanRecord = mDataProvider.getCurrentLoanModel().getRecord();
        final HeaderDialog dialog = getDialogManager().createHeaderDialog(R.layout.loan_agreement_sign_pending);

        dialog.setText(R.id.loan_amount, loanDataProcessor.formatAmount(loanRecord.getAmount()));
        dialog.setText(R.id.loan_duration, loanDataProcessor.getDurationString(tabActivity, loanRecord.getLoanProduct()));

        dialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);

        dialog.getWindow().setBackgroundDrawable(tabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));

        // The dialog is dismissed and the waiting dialog shown before the request is scheduled.
        // The waiting dialog stays up until onResponse or onErrorResponse hides it.
        dialog.setPositiveButtonOnClickListener(view -> {
            ((BaseDialogManager) getDialogManager()).dismissDialog(dialog);
            tabActivity.showWaitingDialog(R.string.getting_loan_agreement);

            // The timeout is the configured VOLLEY_TIMEOUT_IN_MS value, or 180000 (three minutes,
            // taken in the same milliseconds unit) when the configuration record is null.
            CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(clientConfigurationActiveRecord == null ? 180000 : clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());
            // Example: remote id 42 gives the URI "/agreement/42".
            request.uri = TextHelper.newBuilderString("/agreement/").append(loanRecord.getRemoteId()).toString();
            // This flow is passed as both listeners, so the outcome arrives in onResponse or
            // onErrorResponse below.
            customRequestHandler.schedulePostRequest(request, (Response.Listener) this, (Response.ErrorListener) this);
        });
        return dialog;
    }

    @Override
    public boolean canShow() {
        Profile profile = mDataProvider.getProfileDetailModel().getProfile();
        LoanRecord loanRecord = mDataProvider.getCurrentLoanModel().getRecord();
        BankAccount bankAccount = mDataProvider.getBankAccountDetailModel().getBankAccount();

        // The loan record must be non-null here, because getLoanProduct is called on it directly.
        return loanDataProcessor.getLoanAgreementData(tabActivity, profile, loanRecord.getLoanProduct(),loanRecord.getLender(), bankAccount) != null;
    }

    @Override
    public boolean isPending() {
        LoanRecord loanRecord = mDataProvider.getCurrentLoanModel().getRecord();
        // Either condition alone makes it pending, for example a loan in another status whose
        // agreement status is PENDING. A null record gives false.
        return loanRecord != null && (loanRecord.getStatus() == LoanStatus.PENDING_AGREEMENT || loanRecord.getAgreementStatus() == GenericStatus.PENDING);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The waiting dialog is hidden before the error dialog so the two do not stack.
        tabActivity.hideWaitingDialog();
        showErrorDialog();
    }

    @Override
    public void onResponse(String response) {
        tabActivity.hideWaitingDialog();
        DbRecord loanRecord = mDataProvider.getCurrentLoanModel().getRecord();
        Bundle args = new Bundle();
        // getId is cast to Long before putLong unboxes it, so the id must be a non-null Long.
        args.putLong(DbRecordDetailFragment.Extras.RECORD_ID.name(), (Long) loanRecord.getId());
        args.putString("response", response);
    }

    @Override
    public void refreshFlowDialog() {
    }

    /**
     * Builds and shows the agreement-failure dialog through the activity's dialog manager, then
     * schedules its dismissal on a new Handler.
     */
    private void showErrorDialog() {
        final HeaderDialog dialog = tabActivity.getDialogManager().createHeaderDialog(R.layout.payment_error);
        dialog.setTitle(R.string.failed_agreement_load);
        dialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(tabActivity.getResources(), R.drawable.rounded_backgorund_nocolor, null));
        dialog.setBackgroundResource(R.drawable.rounded_background_header_bad_color);

        dialog.setText(R.id.desc, R.string.failed_agreement_msg);
        ((BaseDialogManager) tabActivity.getDialogManager()).showDialog(dialog);

        // close the error dialog automatically after ten seconds
        Handler handler = new Handler();
        DismissDialogRunnable runnable = new DismissDialogRunnable(dialog);
        // The runnable dismisses this dialog after the delay, and the dismiss listener receives
        // the same handler and runnable.
        dialog.setOnDismissListener(new DismissCallbackListener(handler, runnable));
        handler.postDelayed(runnable, 10000L);
    }
}
