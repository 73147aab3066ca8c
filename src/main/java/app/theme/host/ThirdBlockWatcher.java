/*
 * Reacts to edits in the third Aadhaar block, keeping thirdBlockLength current for
 * updateProceedButton.
 */
package app.theme.host;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.sqlutil.TextHelper;
import in.rebase.app.R;

public class ThirdBlockWatcher implements TextWatcher {

    public final AadhaarEntryFragment fragment;

    public ThirdBlockWatcher(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.thirdBlockLength = s.length();
        // Reaching 4 characters moves focus to the security-code field while that holds fewer than
        // 4 characters. Any other length clears the error marks on all three blocks and hides the
        // Aadhaar error.
        if (fragment.aadhaarBlock3.getText().length() == 4) {
            if (fragment.securityCodeEditText.getText().length() < 4) {
                fragment.securityCodeEditText.requestFocus();
            }
        } else {
            TextHelper.setBackgroundFromThemedContext(fragment, R.drawable.hv_edit_text_background, fragment.aadhaarBlock1);
            TextHelper.setBackgroundFromThemedContext(fragment, R.drawable.hv_edit_text_background, fragment.aadhaarBlock2);
            TextHelper.setBackgroundFromThemedContext(fragment, R.drawable.hv_edit_text_background, fragment.aadhaarBlock3);
            fragment.aadhaarErrorView.setVisibility(View.INVISIBLE);
        }

        AadhaarEntryFragment.updateProceedButton(fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
