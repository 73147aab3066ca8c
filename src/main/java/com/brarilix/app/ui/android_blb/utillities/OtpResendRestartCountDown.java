/*
 * Drives the hint and resend text views while a one-time-code resend is held back. Each tick
 * rewrites the prompt and the seconds label. The finish callback sets the "Resend OTP" label,
 * switches the hint to its finished wording and recolors the resend view with resend_otp before
 * wiring the click.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import in.rebase.app.R;

/**
 * Same countdown as OtpResendCountDown. Resend stays unclickable while ticking and becomes
 * clickable with a restart listener on finish.
 */
public class OtpResendRestartCountDown
    extends CountDownTimer {
  public final ActionUtilities utilities;
  public final Context context;
  public final TextView resendView;
  public final TextView hintView;

  public OtpResendRestartCountDown(
      ActionUtilities utilities, long millisInFuture, long countDownInterval, TextView hintView, TextView resendView,
      String text, Context context) {
    super(millisInFuture, countDownInterval);

    this.utilities = utilities;

    this.context = context;
    this.resendView = resendView;
    this.hintView = hintView;
  }

  @Override
  public void onFinish() {
    resendView.setClickable(true);
    resendView.setText("Resend OTP");
    hintView.setText("Didn’t recieve OTP?     ");

    resendView.setTextColor(context.getResources().getColor(R.color.resend_otp));
    cancel();
    resendView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
             // The send event fires first, and only then does startCountDown(context, true) start
             // the next countdown, so a failure inside startCountDown comes after the send was
             // issued.
             utilities.sendOtpEvent();
            utilities.startCountDown(context, true);
          }
        });
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Truncating division, with no minutes split out: 12999 ms gives 12, shown as "00:12 secs",
    // and 90000 ms gives "00:90 secs".
    long millis = millisUntilFinished / 1000L;
    hintView.setText("Didn’t get OTP? Resend in ");
    resendView.setText("00:" + millis + " secs");
    resendView.setClickable(false);
  }
}
