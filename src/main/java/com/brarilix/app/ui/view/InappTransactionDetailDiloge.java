/*
 * A dialog that fills the transaction_details layout from one in-app payment record. The
 * constructor binds the rows with ButterKnife. setPayment then maps the status to a label, colour
 * and header background, fills the mode rows according to the payment mode, and formats both
 * amounts through the supplied processor. The reference and date rows are filled only when a
 * third-party reference exists. setPayment must be called after construction, because it writes to
 * the bound views.
 */
package com.brarilix.app.ui.view;

import android.content.Context;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilix.app.interactor.InappTransactionRecord;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.RazorPayTransactionStatus;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.view.HeaderDialog;
import com.fenbelix.core.view.KeyValue;

import in.rebase.app.R;

import java.util.Date;

public class InappTransactionDetailDiloge extends HeaderDialog
{
	@Bind(R.id.status)
	public KeyValue mStatus;
	@Bind(R.id.amount)
	public KeyValue mAmount;
	@Bind(R.id.payment_amount)
	public KeyValue mPaymentAmount;
	@Bind(R.id.payment_ref)
	public KeyValue mPaymentRef;
	@Bind(R.id.transaction_reason)
	public KeyValue mTransactionReason;
	@Bind(R.id.payment_mode_value)
	public KeyValue mPaymentModeValue;
	@Bind(R.id.payment_mode)
	public KeyValue mPaymentMode;
	@Bind(R.id.payment_date)
	public KeyValue mPaymentDate;
	@Bind(R.id.payment_section)
	public View mPaymentSection;
	@Bind(R.id.divider)
	public View mDivider;

	public InappTransactionDetailDiloge(Context context)
	{
		super(context, R.layout.transaction_details);
		ButterKnife.bind(this);
	}

	public void setPayment(InappTransactionRecord payment, InappTransactionDataProcessor processor)
	{
		// Switching on a null status or mode throws NullPointerException, so the record must carry
		// both.
		RazorPayTransactionStatus status = payment.getStatus();
		PaymentMode mode = payment.getMode();

		// The raw enum name is shown first; the success and failure groups overwrite it, and other
		// statuses keep it.
		mStatus.setValue(status.name());
		int selectedColor;
		// The good-colour header is the default; only FAILED switches it to the bad-colour one.
		int resource = R.drawable.rounded_background_header_good_color;
		// AUTHORISED to SETTLED succeeded, FAILED failed, the rest are still processing
		switch (status)
		{
			case AUTHORISED:
			case CAPTURED:
			case TRANSFER:
			case SETTLED:

				mStatus.setValue(getContext().getString(R.string.success));
				mTransactionReason.setVisibility(View.INVISIBLE);
				mTransactionReason.setVisibility(View.GONE);
				selectedColor = R.color.active;

				break;

			case FAILED:

				mTransactionReason.setVisibility(View.VISIBLE);
				mStatus.setValue(getContext().getString((R.string.failure)));

				// The reason row is made visible only for failures and shows the record's error
				// description.
				mTransactionReason.setValue(payment.getErrorDescription());
				selectedColor = R.color.rejected;
				resource = R.drawable.rounded_background_header_bad_color;

				break;

			default:
				selectedColor = R.color.processing;
		}

		switch (mode)
		{
			// Unlisted modes leave both mode rows as they were.
			case DEBIT_CARD:
				mPaymentMode.setValue("Debit/Credit Card");
				mPaymentModeValue.setKey(R.string.payment_card);
				mPaymentModeValue.setValue(payment.getCardId());
				break;

			case UPI:
				mPaymentMode.setValue("Upi");
				mPaymentModeValue.setKey(R.string.upi_id_vpa);
				mPaymentModeValue.setValue(payment.getVirtualAddress());
				break;

			case WALLET:
				mPaymentMode.setValue("Wallet");
				mPaymentModeValue.setKey(R.string.payment_wallet);
				mPaymentModeValue.setValue(payment.getWallet());
				break;

			case NET_BANKING:
				mPaymentMode.setValue("Net Banking");
				mPaymentModeValue.setKey(R.string.payment_bank);
				mPaymentModeValue.setValue(payment.getBank());
				break;

			case BANK_TRANSFER:
				mPaymentMode.setValue("Bank Transfer");
				mPaymentModeValue.setKey(R.string.payment_bank);
				mPaymentModeValue.setValue(payment.getBank());
				break;

			default:
				break;
		}
		// The payment section is shown for every mode, including modes that leave the mode rows
		// untouched.
		mPaymentSection.setVisibility(View.VISIBLE);

		setBackgroundResource(resource);
		getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getContext()
				.getResources(), R.drawable
						.rounded_backgorund_nocolor, null));
		mStatus.setValueColor(selectedColor);
		long transactionAmount = payment.getInappAmount();
		long paymentAmount = payment.getAmount();
		// The in-app amount is divided by 100 before rounding, so 12345 becomes 123.45.
		double amountInRS = transactionAmount / 100.0;

		double roundedAmountInRS = processor.roundOffAmount(amountInRS);
		mAmount.setValue(processor.formatAmount(roundedAmountInRS));

		// getAmount is formatted as returned, without the division by 100.
		mPaymentAmount.setValue(processor.formatAmount(paymentAmount));
		String referenceId = payment.getThirdPartyTransactionId();
		// When there is no reference, the reference and date rows keep their layout defaults.
		if (referenceId != null)
		{
			mPaymentRef.setValue(referenceId);
			Date date = payment.getTransactionAuthorizationDate();
			// A dash stands in when the record has no authorisation date.
			if (date == null)
			{
				mPaymentDate.setValue("-");
			}
			else
			{
				mPaymentDate.setValue(FormatUtility.formatRelativeTime(date));
			}
		}

	}
}
