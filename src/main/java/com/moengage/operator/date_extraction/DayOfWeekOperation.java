/*
 * Date-extraction operation for weekday values; it only passes the time zone up.
 */
package com.moengage.operator.date_extraction;

import java.util.TimeZone;

public class DayOfWeekOperation<T extends Comparable<T>> extends BaseOperation{

    public DayOfWeekOperation(TimeZone timeZone) {
        super(timeZone);
    }
}
