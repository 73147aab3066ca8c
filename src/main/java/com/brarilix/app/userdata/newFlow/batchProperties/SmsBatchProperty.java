package com.brarilix.app.userdata.newFlow.batchProperties;

import android.content.SharedPreferences;

import com.brarilix.app.userdata.sms.SmsReader;

/**
 * Collection state of SMS messages; the position is the date of the last message sent.
 */
public class SmsBatchProperty extends BatchProperty {
    public SmsBatchProperty(SharedPreferences sharedPreferences) {
        super(sharedPreferences, SmsReader.LAST_READ_DATE_KEY, 500);
    }
}
