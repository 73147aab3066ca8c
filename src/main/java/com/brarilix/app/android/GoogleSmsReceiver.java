package com.brarilix.app.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brarilix.app.events.GoogleSmsOtpParseEvent;

import in.rebase.app.BaseApplication;

/**
 * Receives the SMS that Google's SMS Retriever hands over and posts its one-time password.
 */
public class GoogleSmsReceiver extends BroadcastReceiver {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) {
            return;
        }
        String otp = OtpExtractor.extract(extras.getString(EXTRA_SMS_MESSAGE));
        if (otp != null) {
            ((BaseApplication) context.getApplicationContext()).applicationComponent.bus().post(new GoogleSmsOtpParseEvent(otp));
        }
    }
}
