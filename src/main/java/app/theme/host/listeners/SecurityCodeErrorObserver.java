package app.theme.host.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.theme.host.AadhaarEntryFragment;

/** Shows a message about the captcha code under its field and unlocks the inputs. */
public class SecurityCodeErrorObserver implements Observer<String> {

    public final AadhaarEntryFragment fragment;

    public SecurityCodeErrorObserver(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        fragment.resetFields();
        fragment.shareCodeErrorView.setText(message);
        fragment.shareCodeErrorView.setVisibility(View.VISIBLE);
    }
}
