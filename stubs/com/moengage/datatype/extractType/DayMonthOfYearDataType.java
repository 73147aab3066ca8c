// Stand-in for the MoEngage SDK's check of a date-part filter value: the month and day as MMDD, 101 to 1231.
package com.moengage.datatype.extractType;

public final class DayMonthOfYearDataType {
    private DayMonthOfYearDataType() {
    }

    public static boolean isValidValue(Object value, String operator) {
        return DatePartValues.isValidValue(value, operator, 101, 1231);
    }
}
