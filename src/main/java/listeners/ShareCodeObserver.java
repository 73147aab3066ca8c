package listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.kyc.aadhaar.AadhaarOtpFragment;

/** A rejected OTP or share code: the server's message is shown and input unlocked. */
public class ShareCodeObserver implements Observer<String> {

    public final AadhaarOtpFragment fragment;

    public ShareCodeObserver(AadhaarOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        fragment.enableInputs();
        fragment.errorText.setText(message);
        fragment.errorText.setVisibility(View.VISIBLE);
    }
}
