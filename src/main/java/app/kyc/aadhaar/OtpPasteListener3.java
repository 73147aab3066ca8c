/*
 * Sends a paste in the third OTP field to AadhaarOtpFragment.pasteOtp, which fills all six fields
 * from the clipboard.
 */
package app.kyc.aadhaar;

import co.belrabex.hyperokyc.view.HVPasteHandleEditText;

public class OtpPasteListener3 implements HVPasteHandleEditText.OnPasteListener {

	public final AadhaarOtpFragment owner;

	public OtpPasteListener3(AadhaarOtpFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPaste() {
		AadhaarOtpFragment.pasteOtp(owner);
	}
}
