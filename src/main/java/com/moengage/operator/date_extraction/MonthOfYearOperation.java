/*
 * Date-extraction operation for month values; it only passes the time zone up.
 */
package com.moengage.operator.date_extraction;

import java.util.TimeZone;

public class MonthOfYearOperation<T extends Comparable<T>> extends BaseOperation{
    public MonthOfYearOperation(TimeZone timeZone) {
        super(timeZone);
    }
}
