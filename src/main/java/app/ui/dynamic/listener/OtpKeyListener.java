/*
 * Drives focus between the boxes of an OTP input as keys are pressed. Delete moves focus back one
 * box, clearing the current box if it is filled. A digit typed into a filled box is written into
 * the next box. Every handled case tells the builder's completion listener the OTP is not yet
 * complete. The builder owns the ordered box list, and the shared view map supplies the error
 * view.
 */
package app.ui.dynamic.listener;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.ui.android_blb.dataModel.BlbOtpViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.BlbOtpViewComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;

import java.util.List;
import java.util.Objects;

import app.sqlutil.TextHelper;

public final class OtpKeyListener implements View.OnKeyListener {
    public final BlbOtpViewComponentBuilder builder;
    public final BlbOtpViewData data;

    public OtpKeyListener(BlbOtpViewComponentBuilder builder, BlbOtpViewData data) {
        this.builder = builder;
        this.data = data;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        BlbOtpViewComponentBuilder builder = this.builder;
        BlbOtpViewData data = this.data;
        Objects.requireNonNull(builder);
        String message = "key event and code" + event + "  " + keyCode;
        // Only key-down events act; key-up and other actions return false straight away.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Any key press hides the incorrect-OTP message, if that view exists.
            View errorView = DynamicViewFragment.viewMap.get("incorrect_otp_error");
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            List<EditText> otpBoxes = builder.otpBoxes;
            // Scans the boxes in order for the focused one and acts on the first rule that matches
            // it.
            for (int index = 0; index < otpBoxes.size(); index++) {
                EditText box = otpBoxes.get(index);
                // The first box has no box before it, so only later boxes move focus back.
                if (index != 0) {
                    // Delete on a filled box clears it and moves focus back.
                    if (keyCode == KeyEvent.KEYCODE_DEL && box.hasFocus() && box.getText() != null && !TextHelper.isEditTextEmpty(box)) {
                        box.setText(null);
                        box.clearFocus();
                        ((MaterialCardView) box.getParent()).setStrokeColor(Color.parseColor(data.getStrokeColor()));
                        // index is at least 1 here, so index - 1 is a valid box.
                        EditText previous = otpBoxes.get(index - 1);
                        previous.setFocusableInTouchMode(true);
                        previous.requestFocus();
                        builder.otpCompleteListener.onOtpNotFilled();
                        // Returning false leaves the event unconsumed, so the view's default key
                        // handling still runs.
                        return false;
                    }
                    // Delete on an empty box only moves focus back.
                    if (keyCode == KeyEvent.KEYCODE_DEL && box.hasFocus() && (box.getText() == null || TextHelper.isEditTextEmpty(box))) {
                        // The empty box is left as is, and only focus and stroke colour change.
                        box.clearFocus();
                        ((MaterialCardView) box.getParent()).setStrokeColor(Color.parseColor(data.getStrokeColor()));
                        EditText previous = otpBoxes.get(index - 1);
                        previous.setFocusableInTouchMode(true);
                        previous.requestFocus();
                        builder.otpCompleteListener.onOtpNotFilled();
                        return false;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DEL && box.hasFocus() && (box.getText() == null || TextHelper.isEditTextEmpty(box))) {
                    builder.otpCompleteListener.onOtpNotFilled();
                    return false;
                }
                // A digit typed into a filled box goes into the next box.
                if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && box.hasFocus() && index <= 3
                        && box.getText() != null && !TextHelper.isEditTextEmpty(box)) {
                    EditText next = otpBoxes.get(index + 1);
                    next.setFocusableInTouchMode(true);
                    next.setFocusable(true);
                    next.requestFocus();
                    // The digit comes from its key code offset, so KEYCODE_7 minus KEYCODE_0 gives
                    // "7".
                    next.setText(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
                    builder.otpCompleteListener.onOtpNotFilled();
                    return false;
                }
            }
            // No focused box matched a rule, so the event is passed on.
            return false;
        }
        return false;
    }
}
