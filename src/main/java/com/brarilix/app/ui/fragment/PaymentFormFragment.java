/*
 * Base form for recording a loan payment. Subclasses choose the PaymentMode, and this class shows
 * the amount and takes a payment reference. The amount starts from the AMOUNT argument. When that
 * is zero or negative it falls back to the loan's settlement amount and then to the calculated due
 * amount. On submit with a non-blank reference it records the payment on the current loan model,
 * redirects to the current-loan screen and shows an in-process dialog. canInit returns false while
 * the model has no loan record.
 */
package com.brarilix.app.ui.fragment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.common.PaymentMode;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

public abstract class PaymentFormFragment extends GenericFormFragment {
    /**
     * Bundle keys; AMOUNT.name() is the key onCreate reads.
     */
    public enum Extras {
        AMOUNT
    }

    public abstract PaymentMode getPaymentMode();

    @Override
    public void initViewModel() {
        super.initViewModel();
        createViewModel(mCurrentLoanModel);
    }

    @Override
    public void afterViewModelInit() {
        super.afterViewModelInit();
    }

    @Override
    public boolean canInit() {
        return mCurrentLoanModel.getRecord() != null;
    }

    /**
     * Example: with no AMOUNT argument mPaymentAmount is 0, so the settlement amount is fetched;
     * if that is also 0, calculate(loanRecord).getDue() is used. The result is stored back in
     * mPaymentAmount, so a later call skips the lookup once it is positive.
     */
    public String getPaymentValue() {
        if (mPaymentAmount <= 0) {
            LoanRecord loanRecord = mCurrentLoanModel.getRecord();
            mPaymentAmount = mLoanDataProcessor.getSettlementAmount(loanRecord);
            if (mPaymentAmount == 0)  {
                mPaymentAmount = mLoanDataProcessor
                        .calculate(loanRecord).getDue();
            }
        }
        return mLoanDataProcessor.formatAmount(mPaymentAmount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the AMOUNT key is absent, which sends getPaymentValue down the
        // fallback path; getArguments() must not be null here.
        mPaymentAmount = getArguments().getLong(Extras.AMOUNT.name(), 0);
    }

    @Override
    public void initForm() {
        mPaymentAmountView.setText(getPaymentValue());
    }

    @Override
    public void submit() {
        // The reference is trimmed, so a blank or whitespace-only entry skips the whole submit.
        String paymentRef = mPaymentRef.getText().toString().trim();
        if (!paymentRef.isEmpty()) {
            mCurrentLoanModel.addPayment(paymentRef, getPaymentMode());
            dynamicViewHelper.urlRedirection(mTabActivity,
                new UrlRedirectionParam("app://reward/native/botNavPos=Loans",
                        "/frag/current_loan")
            );

            HeaderDialog headerDialog = getDialogManager()
                    .createHeaderDialog(R.layout.payment_in_process);
            headerDialog.setText(R.id.payment_ref, paymentRef);

            headerDialog.getWindow().setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.rounded_backgorund_nocolor));
            headerDialog.setBackgroundResource(R.drawable.rounded_background_header_good_color);

            ((BaseDialogManager)getDialogManager()).showDialog(headerDialog);
        }
    }

    /**
     * sequence orders the checks: the length of 5 to 30 is checked first, then the pattern. The
     * pattern allows whitespace around the reference but not inside it, so "  AB123  " matches and
     * "AB 123" does not.
     */
    @Length(min = 5, max = 30, messageResId = R.string.invalid_payment_ref, sequence = 2)
    @NotEmpty
    @Pattern(regex = "\\s*\\S{5,30}\\s*", messageResId = R.string.invalid_payment_ref,
            sequence = 3)
    @Bind(R.id.payment_ref)
    public EditText mPaymentRef;

    @Bind(R.id.payment_amount_view)
    public TextView mPaymentAmountView;

    public long mPaymentAmount;

    public LoanDataProcessor mLoanDataProcessor;

    public CurrentLoanModel mCurrentLoanModel;

    public TabActivity tabActivity;
}
