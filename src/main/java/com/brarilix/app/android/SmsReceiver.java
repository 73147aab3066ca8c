package com.brarilix.app.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.brarilix.app.events.OtpSmsEvent;

import in.rebase.app.BaseApplication;

/**
 * Reads an incoming SMS and posts the one-time password it holds, for the sign-in flow.
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            body.append(message.getMessageBody());
        }
        String otp = OtpExtractor.extract(body.toString());
        if (otp != null) {
            ((BaseApplication) context.getApplicationContext()).applicationComponent.bus().post(new OtpSmsEvent(otp));
        }
    }
}
