/*
 * Counts down until a one-time code may be resent, driving a hint view and a resend view. Each
 * tick shows the seconds left and keeps the resend view unclickable. On finish the view becomes
 * clickable and takes the resend_otp color, and it gets a listener that asks utilities to send the
 * code and start a new countdown.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import in.rebase.app.R;

public class OtpResendCountDown
    extends CountDownTimer {
  public final ActionUtilities utilities;
  public final Context context;
  public final TextView resendView;
  public final TextView hintView;

  public OtpResendCountDown(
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

            utilities.sendOtpEvent();
            utilities.startCountDown(context, true);
          }
        });
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates and nothing is zero-padded: 59400 ms shows "00:59 secs" and 5000
    // ms shows "00:5 secs".
    long millis = millisUntilFinished / 1000L;
    hintView.setText("Didn’t get OTP? Resend in ");
    resendView.setText("00:" + millis + " secs");
    resendView.setClickable(false);
  }
}
