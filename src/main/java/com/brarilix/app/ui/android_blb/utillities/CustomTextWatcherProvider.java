package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.brarilix.app.ui.specs.OTPInputFieldSpec;

/**
 * Runs the resend countdown of a Litho OTP field: while it runs the views show the seconds left,
 * and once it ends a click on the resend view asks the field's watcher to resend.
 */
public class CustomTextWatcherProvider {

    /**
     * secondsFirst is for layouts that put the seconds view before the message view.
     */
    public CountDownTimer startResendCountDown(Context context, TextView messageView, TextView secsView,
                                               TextView resendView, OTPInputFieldSpec.OtpWatcher watcher,
                                               long millis, boolean secondsFirst) {
        CountDownTimer timer = secondsFirst
                ? new OtpWatcherSwappedCountDown(this, millis, 1000L, secsView, messageView, resendView, null, context, watcher)
                : new OtpWatcherCountDown(this, millis, 1000L, messageView, secsView, resendView, null, context, watcher);
        timer.start();
        return timer;
    }
}
