/*
 * Date-extraction operation for hour-of-day values; it only passes the time zone up.
 */
package com.moengage.operator.date_extraction;

import java.util.TimeZone;

public class HourOfDayOperation<T extends Comparable<T>> extends BaseOperation{

    public HourOfDayOperation(TimeZone timeZone) {
        super(timeZone);
    }
}
