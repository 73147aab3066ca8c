package app.lock.pin.listeners;

import android.view.View;

import com.brarilix.app.androidLock.CustomPinActivity;

/**
 * The close icon of the "forgot PIN" sheet: closes the sheet.
 */
public final class ForgotPinDismissListener implements View.OnClickListener {
    public final CustomPinActivity.ForgotPinBottomSheet sheet;

    public ForgotPinDismissListener(CustomPinActivity.ForgotPinBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
