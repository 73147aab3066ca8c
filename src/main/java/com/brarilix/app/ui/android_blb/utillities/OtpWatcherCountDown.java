/*
 * Counts down until a one-time code can be resent, splitting the label across three views: a
 * message, a " secs" suffix, and the resend view that carries the number. Clickability is left
 * untouched, and a click listener is attached only at finish. By then the message and suffix are
 * cleared and the resend view shows its label in the accent color. The listener hands the resend
 * to the watcher.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.brarilix.app.ui.specs.OTPInputFieldSpec;

import in.rebase.app.R;

public class OtpWatcherCountDown
    extends CountDownTimer {
  public final TextView messageView;
  public final TextView secsView;
  public final TextView resendView;
  public final Context context;
  public final OTPInputFieldSpec.OtpWatcher watcher;

  public OtpWatcherCountDown(
      CustomTextWatcherProvider customtextwatcherprovider, long millisInFuture, long countDownInterval,
      TextView messageView, TextView secsView, TextView resendView, String text, Context context,
      OTPInputFieldSpec.OtpWatcher watcher) {
    super(millisInFuture, countDownInterval);

    // First TextView is the message, second the seconds suffix, third the resend view.
    // OtpWatcherSwappedCountDown takes the first two in the opposite order.
    this.messageView = messageView;

    this.secsView = secsView;
    this.context = context;
    this.resendView = resendView;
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
    // Truncates to whole seconds: 7800 ms puts "00:7" in the resend view, next to the separate "
    // secs" suffix.
    long millis = millisUntilFinished / 1000L;
    messageView.setText("Didn’t get OTP? Resend in ");
    secsView.setText(" secs");
    resendView.setText("00:" + millis);
  }
}
