/*
 * A dialog that shows a lender's bank details for a chosen payment mode, with a radio group for
 * switching modes. init stores the processor, lender and profile, shows NEFT by default, and fills
 * the holder name. setPaymentMode asks the processor for the lender's details in one mode and
 * refills the account, IFSC and UPI rows. A new radio selection slides the holder row out; when
 * that animation ends, the rows are refilled and the row slides back in. init must run before any
 * selection change, because setPaymentMode reads the fields that init sets.
 */
package com.brarilix.app.ui.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilix.app.db.Profile;
import com.brarilix.app.interactor.LenderRecord;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.common.PaymentMode;
import com.fenbelix.core.utils.AnimationUtility;
import com.fenbelix.core.view.CustomRadioGroup;
import com.fenbelix.core.view.HeaderDialog;
import com.fenbelix.core.view.KeyValue;

import in.rebase.app.R;

public class LenderBankDetailDialog
		extends HeaderDialog
		implements RadioGroup.OnCheckedChangeListener
{
	@Bind(R.id.bank_account_number_view)
	public KeyValue mBankAccountNumberView;
	@Bind(R.id.bank_account_type_view)
	public KeyValue mBankAccountTypeView;
	@Bind(R.id.bank_account_holder_view)
	public KeyValue mBankAccountHolderView;
	@Bind(R.id.upi_id_view)
	public KeyValue mUPIIDView;

	@Bind(R.id.bank_ifsc_code_view)
	public TextView mBankIFSCCodeView;

	@Bind(R.id.ifsc_indicator_view)
	public View mIFSCIndicatorView;

	@Bind(R.id.payment_method_view)
	public CustomRadioGroup paymentMethodView;

	private Profile profile;

    public LoanDataProcessor loanDataProcessor;

	private PaymentMode currentPaymentMode;
	private LenderRecord lenderRecord;

	public LenderBankDetailDialog(Context context)
	{
		super(context, R.layout.lender_bank_details);
		ButterKnife.bind(this);
		paymentMethodView.setOnCheckedChangeListener(this);
	}

	private void setPaymentMode(PaymentMode mode)
	{
	    // The processor chooses which lender record applies to this mode; the record passed to
	    // init is only its input.
	    LenderRecord lender= loanDataProcessor.getLender(lenderRecord, profile, mode);
		mBankAccountNumberView.setValue(lender.getAcNo());
		String bankIFSC = lender.getIfsc();

		mBankIFSCCodeView.setText(bankIFSC);
		mIFSCIndicatorView.setVisibility(View.GONE);
		mBankAccountTypeView.setValue("Current");
		// The indicator shows only when the IFSC contains both the letter O and the digit 0, as in
		// "SBIN0O01234".
		if (bankIFSC.contains("O") && bankIFSC.contains("0"))
		{
			mIFSCIndicatorView.setVisibility(View.VISIBLE);
		}

		// The UPI row is the parent of the key-value view; it stays hidden unless the mode is UPI
		// and the lender has a VPA.
		View upi = ((View) mUPIIDView.getParent());
		upi.setVisibility(View.GONE);
		if (lender.getVpa() != null)
		{
			if (mode == PaymentMode.UPI)
			{
				upi.setVisibility(View.VISIBLE);
				mUPIIDView.setValue(lender.getVpa());
			}
		}
		// Recorded last, so onCheckedChanged compares new selections against the mode now on
		// screen.
		currentPaymentMode = mode;
	}

	public void init(LoanDataProcessor loanDataProcessor, LenderRecord lender, Profile profile)
	{
		this.loanDataProcessor = loanDataProcessor;
		lenderRecord = lender;
		this.profile = profile;
		PaymentMode mode = PaymentMode.NEFT;
		setPaymentMode(mode);
		// setPaymentMode has already set currentPaymentMode to NEFT, so if this selection triggers
		// onCheckedChanged, that method returns early.
		paymentMethodView.setSelected(mode.name());
		mBankAccountHolderView.setValue(lenderRecord.getName());
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i)
	{
		// valueOf throws IllegalArgumentException if the selected tag is not the name of a
		// PaymentMode constant.
		final PaymentMode selectedMode = PaymentMode.valueOf(paymentMethodView.getSelected()
				.toString());

		// Selecting the mode already shown skips the animation and the refill.
		if (currentPaymentMode == selectedMode)
		{
			return;
		}

		final View holderRow = (View) mBankAccountHolderView.getParent();
		Animation.AnimationListener animationListener = new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// The refill waits until the row has slid out, and currentPaymentMode changes only
				// then, so a second selection made during the animation is compared with the old
				// mode.
				setPaymentMode(selectedMode);
				AnimationUtility.setVisibilityWithAnimation(holderRow, View.VISIBLE, R.anim
						.slide_in_right);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
		};

		AnimationUtility.playAnimation(holderRow, R.anim.slide_out_left, animationListener);

	}
}
