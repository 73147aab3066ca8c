package com.fenbelix.core.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats and day counts for the UI; the day arithmetic is that of
 * {@link com.brarilix.common.DateUtility}.
 */
public class DateUtility {

    /** "05 Jan" */
    public static DateFormat shortDateFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);

    /** Dates sent by the server in client configuration, "2020-12-20". */
    public static DateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Whole calendar days from start to end: positive when end is later.
     */
    public static int daysBetween(Calendar start, Calendar end) {
        return com.brarilix.common.DateUtility.getDaysDiff(end.getTime(), start.getTime());
    }

    /**
     * Full years from the date to today (an age).
     */
    public static int getYearsSince(Date date) {
        return com.brarilix.common.DateUtility.getAge(date);
    }
}
