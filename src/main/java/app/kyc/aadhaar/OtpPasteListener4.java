package app.kyc.aadhaar;

import co.belrabex.hyperokyc.view.HVPasteHandleEditText;

public class OtpPasteListener4 implements HVPasteHandleEditText.a_2 {

	public final AadhaarOtpFragment owner;

	public OtpPasteListener4(AadhaarOtpFragment owner) {
		this.owner = owner;
	}

	/**
	 * Pasting into this field fills all six fields through pasteOtp.
	 */
	@Override
	public void a() {
		AadhaarOtpFragment.pasteOtp(owner);
	}
}
