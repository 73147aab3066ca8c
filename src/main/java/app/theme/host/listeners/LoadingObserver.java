package app.theme.host.listeners;

import androidx.lifecycle.Observer;

import app.theme.host.AadhaarEntryFragment;

/** While a captcha loads, the refresh control is off. */
public class LoadingObserver implements Observer<Boolean> {

    public final AadhaarEntryFragment fragment;

    public LoadingObserver(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        fragment.refreshCaptchaView.setEnabled(!loading);
    }
}
