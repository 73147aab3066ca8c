/*
 * Reacts to edits in the second Aadhaar block, keeping secondBlockLength current for
 * updateProceedButton.
 */
package app.theme.host;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.sqlutil.TextHelper;
import in.rebase.app.R;

public class SecondBlockWatcher implements TextWatcher {

    public final AadhaarEntryFragment fragment;


    public SecondBlockWatcher(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.secondBlockLength = s.length();

        // Reaching 4 characters moves focus to block 3 unless it is already full. Any other length
        // clears the error marks on all three blocks and hides the Aadhaar error shown by
        // showAadhaarError.
        if (fragment.aadhaarBlock2.getText().length() == 4) {
            if (fragment.aadhaarBlock3.getText().length() < 4) {
                fragment.aadhaarBlock3.requestFocus();
            }
        } else {
            TextHelper.setBackgroundFromThemedContext(fragment, R.drawable.hv_edit_text_background, fragment.aadhaarBlock1);
            TextHelper.setBackgroundFromThemedContext(fragment, R.drawable.hv_edit_text_background, fragment.aadhaarBlock2);
            TextHelper.setBackgroundFromThemedContext(fragment, R.drawable.hv_edit_text_background, fragment.aadhaarBlock3);
            fragment.aadhaarErrorView.setVisibility(View.INVISIBLE);
        }

        // Runs on every change so proceed tracks the current total.
        AadhaarEntryFragment.updateProceedButton(fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
