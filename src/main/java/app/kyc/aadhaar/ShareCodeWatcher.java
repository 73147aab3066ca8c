/*
 * Marks the share code valid exactly when the field holds four characters, then re-evaluates the
 * submit button. Submission therefore waits on both the six OTP digits and the share code.
 */
package app.kyc.aadhaar;

import android.text.Editable;
import android.text.TextWatcher;

public class ShareCodeWatcher implements TextWatcher {

	public final AadhaarOtpFragment owner;

	public ShareCodeWatcher(AadhaarOtpFragment owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		owner.shareCodeValid = charSequence.length() == 4;
		AadhaarOtpFragment.updateSubmitButton(owner);
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}
	}
