/*
 * Fills a header dialog from the payment_full_details layout with one payment's status, amount,
 * due date and payment reference. setPayment asks the LoanDataProcessor for the overdue and
 * penalty figures and for the settlement amount. It then picks the status colour, header
 * background, amount suffix and which payment rows to show.
 */
package com.brarilix.app.ui.view;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.common.CommonPaymentService;
import com.brarilix.common.PaymentStatus;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.view.HeaderDialog;
import com.fenbelix.core.view.KeyValue;

import in.rebase.app.R;

public class PaymentDetailDialog extends HeaderDialog {
    @Bind(R.id.status)
    public KeyValue mStatus;
    @Bind(R.id.amount)
    public KeyValue mAmount;
    @Bind(R.id.due_date)
    public KeyValue mDueDate;
    @Bind(R.id.payment_ref)
    public KeyValue mPaymentRef;
    @Bind(R.id.payment_date)
    public KeyValue mPaymentDate;
    @Bind(R.id.payment_section)
    public View mPaymentSection;

    public PaymentDetailDialog(Context context) {
        super(context, R.layout.payment_full_details);
        ButterKnife.bind(this);
    }

    /**
     * Call after construction; every value shown comes from this one call.
     */
    public void setPayment(PaymentRecord payment, LoanDataProcessor loanDataProcessor){
        CommonPaymentService.PaymentCalculation calculation = loanDataProcessor.calculate(payment);
        PaymentStatus paymentStatus = payment.getStatus();
        mStatus.setValue(paymentStatus.name());
        int color = R.color.processing;
        int background = R.drawable.rounded_backgorund_dialog_header;
        // Only DONE and CANCELED change the header background. PENDING, even when overdue, keeps
        // the default.
        switch (paymentStatus){
            case PENDING:
                color = R.color.pending;
                // A PENDING payment with any overdue amount is relabelled with the overdue string
                // and turns the overdue colour.
                if(calculation.overdue > 0){
                    mStatus.setValue(getContext().getString(R.string.overdue));
                    color = R.color.overdue;
                }
                break;
            case DONE:
                color = R.color.done;
                background = R.drawable.rounded_background_header_gray_color;
                break;
            case CANCELED:
                color = R.color.cancelled;
                background = R.drawable.rounded_background_header_bad_color;
                break;
            default:
                color = R.color.processing;
                break;
        }

        setBackgroundResource(background);
        mStatus.setValueColor(color);

        // The late-charge suffix appears only when there is a positive penalty; otherwise passing
        // null hides the suffix view.
        if(calculation.penalty > 0){
            mAmount.setSuffix(getContext().getString(
                    R.string.late_payment_charges_added,
                    loanDataProcessor.formatAmount(calculation.penalty)));
        } else {
            mAmount.setTextOrHide(mAmount.suffixView,null);
        }

        // The amount shown is the processor's settlement amount, which may differ from the
        // payment's own amount.
        long earliestSettlementAmount = loanDataProcessor.getSettlementAmount(payment);
        mAmount.setValue(loanDataProcessor.formatAmount(earliestSettlementAmount));
        mDueDate.setValue(FormatUtility.formatDefault(payment.getPaymentDeadline()));
        String refNumber = payment.getRefNumber();
        // The payment rows appear only when a reference number exists, and a missing payment date
        // shows "-".
        if(refNumber != null){
            mPaymentSection.setVisibility(View.VISIBLE);
            mPaymentRef.setValue(refNumber);
            if(payment.getPaymentDate() == null) {
                mPaymentDate.setValue("-");
            } else {
                mPaymentDate.setValue(FormatUtility.formatDefault(payment.getPaymentDate()));
            }
            // For a still-pending payment, the rows describe the last attempt, so their labels
            // switch to the "last" wording.
            if(payment.getStatus() == PaymentStatus.PENDING) {
                mPaymentDate.setKey(R.string.last_payment_date);
                mPaymentRef.setKey(R.string.last_payment_reference_number);
            }
        } else {
            mPaymentSection.setVisibility(View.GONE);
        }

    }
}
