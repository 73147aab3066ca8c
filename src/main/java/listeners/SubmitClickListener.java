package listeners;

import android.view.View;

import api.request.AadhaarContentRequestBody;
import app.kyc.aadhaar.AadhaarOtpFragment;
import app.kyc.aadhaar.OtpResultCallback;
import remote.AadhaarContractImpl;

/**
 * Sends the six OTP digits and the share code for the session and asks for the details file's
 * address. Input is locked and the spinner shown until an answer comes.
 */
public class SubmitClickListener implements View.OnClickListener {

    public final AadhaarOtpFragment fragment;

    public SubmitClickListener(AadhaarOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AadhaarOtpFragment f = fragment;
        String otp = "" + f.otpField1.getText() + f.otpField2.getText() + f.otpField3.getText()
                + f.otpField4.getText() + f.otpField5.getText() + f.otpField6.getText();
        String shareCode = f.shareCodeInput.getText().toString().trim();
        f.otpField1.setEnabled(false);
        f.otpField2.setEnabled(false);
        f.otpField3.setEnabled(false);
        f.otpField4.setEnabled(false);
        f.otpField5.setEnabled(false);
        f.otpField6.setEnabled(false);
        f.shareCodeInput.setEnabled(false);
        f.submitButton.setEnabled(false);
        f.progressBar.setVisibility(View.VISIBLE);
        String sessionId = f.getArguments().getString("sessionId");
        ((AadhaarContractImpl) f.viewModel.repository).fetchDetails(f.config.transactionId,
                new AadhaarContentRequestBody(sessionId, otp, f.config.transactionId, shareCode, true, null, null),
                new OtpResultCallback(f.viewModel));
    }
}
