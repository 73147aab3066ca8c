/*
 * Date-extraction operation for day-of-month values; it only passes the time zone up.
 */
package com.moengage.operator.date_extraction;

import java.util.TimeZone;

public class DayOfMonthOperation<T extends Comparable<T>> extends BaseOperation{

    public DayOfMonthOperation(TimeZone timeZone) {
        super(timeZone);
    }
}
