package app.theme.host.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.theme.host.AadhaarEntryFragment;

/** A captcha that failed to load: the message is shown and refresh is offered again. */
public class LoadErrorObserver implements Observer<String> {

    public final AadhaarEntryFragment fragment;

    public LoadErrorObserver(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        fragment.refreshCaptchaView.setEnabled(true);
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
