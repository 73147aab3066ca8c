/*
 * Blocking flow tied to the current loan's next payment, active while that payment is PENDING and
 * marked as a token. isPending simply mirrors canShow. buildFlowDialog creates a header dialog
 * from the dialog manager, styles it and labels the positive button with the payment amount.
 * refreshFlowDialog fills the loan and payment texts and resets that label. Build and refresh both
 * read the next payment again from mDataProvider, so they show its state at the time of each call.
 */
package com.brarilix.app.ui.blockingflows;

import android.os.Bundle;
import android.view.View;

import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.fragment.PaymentFormFragment;
import com.brarilix.app.ui.viewmodel.LoanDetailModel;
import com.brarilix.common.PaymentStatus;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.view.HeaderDialog;

import javax.inject.Inject;

import in.rebase.app.R;

public class TokenPaymentFlow extends BaseBlockingFlow {

    @Inject
    public PaymentActiveRecord paymentActiveRecord;
    /**
     * Supplies the resources for the window background in buildFlowDialog, whereas
     * refreshFlowDialog goes through mDataProvider.getActivity().
     */
    @Inject
    public TabActivity tabActivity;

    @Override
    public GenericDialog buildFlowDialog() {

        // Read without a null check and dereferenced for the button label, so this only works when
        // a next payment exists, which canShow verifies.
        final PaymentRecord nextPayment = mDataProvider.getCurrentLoanModel().getNextPayment();

        final HeaderDialog tokenPaymentDialog = getDialogManager().createHeaderDialog(R.layout.payment_capability_check);
        tokenPaymentDialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);
        tokenPaymentDialog.getWindow().setBackgroundDrawable(tabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));


        tokenPaymentDialog.setPositiveButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putLong(PaymentFormFragment.Extras.AMOUNT.name(), nextPayment.getAmount());
            }
        });
        tokenPaymentDialog.setPositiveButtonText(R.string.pay_amount, nextPayment.getAmount());
        return tokenPaymentDialog;
    }


    @Override
    public boolean canShow() {

        final PaymentRecord nextPayment = mDataProvider.getCurrentLoanModel().getNextPayment();

        // The null check must precede getStatus and isToken. All three conditions must hold, so a
        // PENDING payment that is not a token gives false.
        return (nextPayment != null && nextPayment.getStatus() == PaymentStatus.PENDING && nextPayment.isToken());

    }

    @Override
    public boolean isPending() {
        // Because pending equals showable, the flow stops being pending as soon as the payment
        // leaves PENDING or is no longer a token.
        return canShow();
    }

    @Override
    public void refreshFlowDialog() {

        LoanDetailModel loanDetailModel = mDataProvider.getCurrentLoanModel();

        // Like buildFlowDialog, this dereferences the next payment and the loan record without
        // null checks.
        final PaymentRecord nextPayment = loanDetailModel.getNextPayment();

        LoanRecord loanRecord = loanDetailModel.getRecord();

        // The loan amount is formatted through FormatUtility before being inserted into the
        // string.
        mFlowDialog.setText(R.id.loan_approved_info, mDataProvider.getActivity().getString(R.string.loan_approved_info,
                FormatUtility.formatLong(loanRecord.getAmount(), FormatUtility.UINumberFormat.WITH_COMMAS)));
        // The payment amount is passed to the format string as a raw long. The cast on the
        // following line relies on the flow dialog being the HeaderDialog that buildFlowDialog
        // returns.
        mFlowDialog.setText(R.id.info, mDataProvider.getActivity().getString(R.string.payment_check_info, nextPayment.getAmount()));

        ((HeaderDialog) mFlowDialog).setPositiveButtonText(R.string.pay_amount, nextPayment.getAmount());


    }
}
