/*
 * Tracks whether the security-code field is non-empty and re-evaluates the proceed button on every
 * change.
 */
package app.theme.host;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SecurityCodeWatcher implements TextWatcher {

    public final AadhaarEntryFragment fragment;

    public SecurityCodeWatcher(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.securityCodeFilled = s.length() > 0;
        // Typing hides the share-code error; emptying the field leaves that view as it is.
        if (fragment.securityCodeFilled) {
            fragment.shareCodeErrorView.setVisibility(View.GONE);
        }

        AadhaarEntryFragment.updateProceedButton(fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
