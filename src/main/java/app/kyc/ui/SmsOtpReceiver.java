package app.kyc.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import app.kyc.aadhaar.AadhaarOtpFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the six OTP fields from an incoming SMS whose text contains both "aadhaar" and "otp",
 * ignoring case.
 */
public class SmsOtpReceiver extends BroadcastReceiver {

    public OtpListener fragment;

    public SmsOtpReceiver(OtpListener fragment) {
        this.fragment = fragment;
    }

    public interface OtpListener {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {

            String finalMessage = "";
            // A long SMS arrives as several parts. The bodies are joined in order, so a code split
            // across parts is still matched whole.
            final SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            for (final SmsMessage message : messages) {
                final String messageBody = message.getMessageBody();
                final String sender = message.getDisplayOriginatingAddress();
                finalMessage = finalMessage + messageBody;

            }

            // quote makes each word match literally, not as a regex.
            Pattern pattern = Pattern.compile(Pattern.quote("aadhaar"), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(finalMessage);
            Pattern pattern2 = Pattern.compile(Pattern.quote("otp"), Pattern.CASE_INSENSITIVE);
            Matcher matcher2 = pattern2.matcher(finalMessage);

            if ((matcher.find()) && (matcher2.find())) {
                if (fragment != null) {
                    String OTP = "";
                    // Matches a run of exactly six digits standing alone, so longer digit runs are
                    // skipped. The loop keeps the last match: "ref 123456 OTP 654321" gives
                    // 654321.
                    Pattern pattern3 = Pattern.compile("\\b\\d{6}\\b");
                    Matcher matcher3 = pattern3.matcher(finalMessage);
                    while (matcher3.find()) {
                        OTP = matcher3.group(0);
                    }
                    // No six-digit code in the message
                    if (OTP.isEmpty()) {
                        return;
                    }
                    // The listener passed in must be an AadhaarOtpFragment, or this cast throws.
                    AadhaarOtpFragment aadhaarOtpFragment = ((AadhaarOtpFragment) fragment);
                    aadhaarOtpFragment.otpField1.setText(String.valueOf(OTP.charAt(0)));
                    // OTP is always six characters here, so length - 5 through length - 1 are
                    // indices 1 to 5.
                    aadhaarOtpFragment.otpField2.setText(String.valueOf(OTP.charAt(OTP.length() - 5)));
                    aadhaarOtpFragment.otpField3.setText(String.valueOf(OTP.charAt(OTP.length() - 4)));
                    aadhaarOtpFragment.otpField4.setText(String.valueOf(OTP.charAt(OTP.length() - 3)));
                    aadhaarOtpFragment.otpField5.setText(String.valueOf(OTP.charAt(OTP.length() - 2)));
                    aadhaarOtpFragment.otpField6.setText(String.valueOf(OTP.charAt(OTP.length() - 1)));

                }
            }
        }
    }
}
