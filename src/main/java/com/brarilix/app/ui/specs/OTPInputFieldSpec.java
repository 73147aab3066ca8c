package com.brarilix.app.ui.specs;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.brarilix.app.data.OTPEditData;
import com.fenbelix.core.view.CustomOtpView;

/**
 * The OTP entry of the phone-number check: the number the code went to (with an edit link), the
 * OTP boxes, and the resend countdown. A filled code hides the keyboard and goes to the watcher.
 */
public class OTPInputFieldSpec {
    static final long RESEND_AFTER_MILLIS = 30000L;

    public interface OtpWatcher {
        void onFilled(String otp);

        void resend();

        void onPhoneEdit();
    }

    /** Runs the resend countdown in the field's views (see CustomTextWatcherProvider). */
    public interface TextWatcherProvider {
        CountDownTimer startResendCountDown(Context context, TextView messageView, TextView secsView, TextView resendView,
                                            OtpWatcher watcher, long millis, boolean secondsFirst);
    }

    /** Hears the joined code from the OTP boxes: hides the keyboard, then hands the code on. */
    public static class OtpFilledListener implements CustomOtpView.OTPCompleteListener {
        public final Context context;
        public final View view;
        public final OtpWatcher watcher;

        public OtpFilledListener(Context context, View view, OtpWatcher watcher) {
            this.context = context;
            this.view = view;
            this.watcher = watcher;
        }

        @Override
        public void onOtpComplete(String otp) {
            hideKeyBoard(context, view);
            watcher.onFilled(otp);
        }
    }

    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static LinearLayout onCreateMountContent(Context context) {
        return FormFieldViews.holder(context);
    }

    public static void onMount(ComponentContext c, LinearLayout holder, @Prop OtpWatcher otpWatcher, @Prop Boolean firstInit,
                               @Prop Boolean otpError, @Prop String profilePhoneNumber, @Prop OTPEditData otpEditData,
                               @Prop TextWatcherProvider textWatcherProvider) {
        holder.removeAllViews();
        Context context = holder.getContext();
        String number = profilePhoneNumber != null ? profilePhoneNumber
                : (otpEditData != null ? otpEditData.getProfilePhoneNumber() : null);
        TextView phoneView = new TextView(context);
        phoneView.setText(number == null ? "" : number);
        phoneView.setOnClickListener(v -> otpWatcher.onPhoneEdit());
        holder.addView(phoneView);

        CustomOtpView otpView = new CustomOtpView(context, null);
        otpView.setOtpListener(new OtpFilledListener(context, otpView, otpWatcher));
        if (Boolean.TRUE.equals(otpError)) {
            for (android.widget.EditText box : otpView.editTexts) {
                box.setTextColor(Color.parseColor("#E43529"));
            }
        }
        holder.addView(otpView);

        LinearLayout resendRow = new LinearLayout(context);
        TextView messageView = new TextView(context);
        TextView secsView = new TextView(context);
        TextView resendView = new TextView(context);
        resendRow.addView(messageView);
        resendRow.addView(secsView);
        resendRow.addView(resendView);
        holder.addView(resendRow);
        // The countdown restarts only on a fresh field, not on every layout pass.
        if (textWatcherProvider != null && !Boolean.FALSE.equals(firstInit)) {
            textWatcherProvider.startResendCountDown(context, messageView, secsView, resendView, otpWatcher,
                    RESEND_AFTER_MILLIS, false);
        }
    }
}
