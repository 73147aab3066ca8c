package com.brarilix.app.userdata.sms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the SMS inbox in date order. The date of the last message read is kept by the caller
 * under {@link #LAST_READ_DATE_KEY}.
 */
public class SmsReader {
    public static final String LAST_READ_DATE_KEY = "last_read_date_" + SmsReader.class.getSimpleName();

    private static final Uri INBOX = Uri.parse("content://sms/inbox");

    public SmsReader() {
    }

    /**
     * Returns at most limit messages received after the given date, oldest first, each with its
     * address, body and date; without the SMS permission, none.
     */
    public List<Map<String, Object>> readAfter(Context context, long afterDate, int limit) {
        List<Map<String, Object>> messages = new ArrayList<>();
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(INBOX, new String[]{"address", "body", "date"},
                    "date > ?", new String[]{String.valueOf(afterDate)}, "date ASC");
        } catch (SecurityException e) {
            return messages;
        }
        if (cursor == null) {
            return messages;
        }
        try {
            while (cursor.moveToNext() && messages.size() < limit) {
                Map<String, Object> message = new LinkedHashMap<>();
                message.put("address", cursor.getString(0));
                message.put("body", cursor.getString(1));
                message.put("date", cursor.getLong(2));
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
        return messages;
    }
}
