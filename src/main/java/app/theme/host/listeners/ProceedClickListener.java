package app.theme.host.listeners;

import android.view.View;

import api.request.AadhaarOtpRequestBody;
import app.theme.host.AadhaarEntryFragment;
import app.theme.host.AadhaarErrorHandler;
import co.belrabex.hyperokyc.HVOKYCManager;
import remote.TransactionErrorContractImpl;

/**
 * Sends the 12-digit Aadhaar number and the captcha code with the captcha's session. Input is
 * locked and the spinner shown until an answer comes.
 */
public class ProceedClickListener implements View.OnClickListener {

    public final AadhaarEntryFragment fragment;

    public ProceedClickListener(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AadhaarEntryFragment f = fragment;
        String aadhaar = f.aadhaarBlock1.getText().toString() + f.aadhaarBlock2.getText() + f.aadhaarBlock3.getText();
        String securityCode = f.securityCodeEditText.getText().toString().trim();
        f.aadhaarBlock1.setEnabled(false);
        f.aadhaarBlock2.setEnabled(false);
        f.aadhaarBlock3.setEnabled(false);
        f.securityCodeEditText.setEnabled(false);
        f.refreshCaptchaView.setEnabled(false);
        f.proceedButton.setEnabled(false);
        f.progressBar.setVisibility(View.VISIBLE);
        ((TransactionErrorContractImpl) f.viewModel.kycRepository).requestOtp(HVOKYCManager.getInstance().config.transactionId,
                new AadhaarOtpRequestBody(f.captcha.sessionId, aadhaar, securityCode),
                new AadhaarErrorHandler(f.viewModel));
    }
}
