// Stand-in for the MoEngage SDK's date parsing for condition values.
package com.moengage.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class DateFormatUtil {
    private static final String[] PATTERNS = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
    };

    private DateFormatUtil() {
    }

    /** Parses an ISO-8601 date text (zone-less texts in the given zone); null when it is not one. */
    public static Date parseDate(String value, TimeZone timeZone) {
        if (value == null) return null;
        String text = value.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            if (timeZone != null) format.setTimeZone(timeZone);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) return date;
        }
        return null;
    }
}
