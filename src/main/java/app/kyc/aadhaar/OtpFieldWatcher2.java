/*
 * Watches the second OTP field. A change that leaves exactly one character counts a digit and
 * moves focus to the third field. Any other length, such as clearing the field, uncounts one,
 * hides the error text and resets all six fields to the normal background, undoing errorObserver's
 * highlight. Either way the submit button is then re-evaluated. Only onTextChanged acts; the other
 * callbacks are empty.
 */
package app.kyc.aadhaar;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import in.rebase.app.R;

import app.sqlutil.TextHelper;

public class OtpFieldWatcher2 implements TextWatcher {

	public final AadhaarOtpFragment owner;

	public OtpFieldWatcher2(AadhaarOtpFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		if (charSequence.length() == 1) {
			AadhaarOtpFragment.incrementFilledDigits(owner);
			owner.otpField3.requestFocus();
		} else {
			AadhaarOtpFragment.decrementFilledDigits(owner);
			owner.errorText.setVisibility(View.INVISIBLE);
			TextHelper.setBackgroundFromUiContext(owner, R.drawable.hv_edit_text_background, owner.otpField1);
			TextHelper.setBackgroundFromUiContext(owner, R.drawable.hv_edit_text_background, owner.otpField2);
			TextHelper.setBackgroundFromUiContext(owner, R.drawable.hv_edit_text_background, owner.otpField3);
			TextHelper.setBackgroundFromUiContext(owner, R.drawable.hv_edit_text_background, owner.otpField4);
			TextHelper.setBackgroundFromUiContext(owner, R.drawable.hv_edit_text_background, owner.otpField5);
			TextHelper.setBackgroundFromUiContext(owner, R.drawable.hv_edit_text_background, owner.otpField6);
		}
		AadhaarOtpFragment.updateSubmitButton(owner);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
}
