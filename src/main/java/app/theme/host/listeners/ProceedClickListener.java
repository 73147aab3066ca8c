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
        String aadhaar = fragment.aadhaarBlock1.getText().toString() + fragment.aadhaarBlock2.getText() + fragment.aadhaarBlock3.getText();
        String securityCode = fragment.securityCodeEditText.getText().toString().trim();
        fragment.aadhaarBlock1.setEnabled(false);
        fragment.aadhaarBlock2.setEnabled(false);
        fragment.aadhaarBlock3.setEnabled(false);
        fragment.securityCodeEditText.setEnabled(false);
        fragment.refreshCaptchaView.setEnabled(false);
        fragment.proceedButton.setEnabled(false);
        fragment.progressBar.setVisibility(View.VISIBLE);
        ((TransactionErrorContractImpl) fragment.viewModel.kycRepository).requestOtp(HVOKYCManager.getInstance().config.transactionId,
                new AadhaarOtpRequestBody(fragment.captcha.sessionId, aadhaar, securityCode),
                new AadhaarErrorHandler(fragment.viewModel));
    }
}
