/*
 * Adds datetime handling on top of the numeric range test: dates are formatted to second precision
 * in a chosen time zone, and an event time can be tested for falling within a day of a condition
 * time.
 */
package com.moengage.operator;

import android.text.format.DateUtils;

import com.moengage.datatype.MOEDataType;
import com.moengage.datatype.MOEDatetime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DatetimeOperation<T extends Comparable<T> & MOEDataType<Double>> extends DoubleOperation {

    public TimeZone timeZone;

    public DatetimeOperation(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public final Object formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // With no time zone set, the formatter keeps the device default zone.
        if (timeZone != null) formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    /**
     * The range is [condition, condition + 24 hours), so an event exactly one day later does not
     * match. The end bound is formatted to text, dropping milliseconds, and then wrapped as an
     * absolute datetime.
     */
    public boolean isOn(T eventAttribute, T conditionAttribute) {
        // end of the range is one day (in milliseconds) after the condition time
        long nextMillis = (long) ((Double) conditionAttribute.getValue() + DateUtils.DAY_IN_MILLIS);
        Object conditionValue2 = formatDate(new Date(nextMillis));
        return isBetween(eventAttribute, conditionAttribute, (T) new MOEDatetime(conditionValue2, "absolute", "on", timeZone));
    }

}
