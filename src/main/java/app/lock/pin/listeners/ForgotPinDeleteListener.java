package app.lock.pin.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.brarilix.app.androidLock.CustomPinActivity;

/**
 * The proceed button of the "forgot PIN" sheet: closes the sheet and erases the app's data, the
 * only way past a forgotten PIN.
 */
public final class ForgotPinDeleteListener implements View.OnClickListener {
    public final CustomPinActivity.ForgotPinBottomSheet sheet;

    public ForgotPinDeleteListener(CustomPinActivity.ForgotPinBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
        Context context = sheet.getContext();
        while (context instanceof ContextWrapper && !(context instanceof CustomPinActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof CustomPinActivity) {
            ((CustomPinActivity) context).deleteAppData();
        }
    }
}
