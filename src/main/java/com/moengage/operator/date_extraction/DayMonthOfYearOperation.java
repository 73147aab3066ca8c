/*
 * Date-extraction operation for day-and-month values; it only passes the time zone up.
 */
package com.moengage.operator.date_extraction;

import java.util.TimeZone;

public class DayMonthOfYearOperation<T extends Comparable<T>> extends BaseOperation{

    public DayMonthOfYearOperation(TimeZone timeZone) {
        super(timeZone);
    }
}
