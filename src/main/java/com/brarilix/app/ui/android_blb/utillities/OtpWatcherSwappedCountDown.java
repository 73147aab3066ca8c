/*
 * Runs the resend countdown with the seconds-suffix view taken before the message view. Each tick
 * fills the message, the suffix and the remaining seconds. On finish the resend view is labelled
 * in the accent color. No click handling is set up before finish.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.brarilix.app.ui.specs.OTPInputFieldSpec;

import in.rebase.app.R;

/**
 * Same countdown as OtpWatcherCountDown. On finish the message and seconds
 * texts are cleared and resend clicks go to the watcher.
 */
public class OtpWatcherSwappedCountDown
    extends CountDownTimer {
  public final TextView secsView;
  public final TextView messageView;
  public final TextView resendView;
  public final Context context;
  public final OTPInputFieldSpec.OtpWatcher watcher;

  /**
   * secsView comes first here, so a caller that passes arguments in the OtpWatcherCountDown order
   * gets the prompt written into the suffix view and the suffix into the message view.
   */
  public OtpWatcherSwappedCountDown(
      CustomTextWatcherProvider customtextwatcherprovider, long millisInFuture, long countDownInterval,
      TextView secsView, TextView messageView, TextView resendView, String text, Context context,
      OTPInputFieldSpec.OtpWatcher watcher) {
    super(millisInFuture, countDownInterval);

    this.secsView = secsView;
    this.messageView = messageView;
    this.resendView = resendView;
    this.context = context;
    this.watcher = watcher;
  }

  @Override
  public void onFinish() {
    resendView.setText("Resend OTP");
    messageView.setText("");
    secsView.setText("");
    resendView.setTextColor(context.getResources().getColor(R.color.accent));
    cancel();
    resendView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            watcher.resend();
          }
        });
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // 7800 ms truncates to 7 and is shown as "00:7".
    long millis = millisUntilFinished / 1000L;

    secsView.setText(" secs");
    messageView.setText("Didn’t get OTP? Resend in ");
    resendView.setText("00:" + millis);
  }
}
