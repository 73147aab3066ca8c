// Stand-in for the MoEngage SDK's check of a date-part filter value: the day of the month, 1 to 31.
package com.moengage.datatype.extractType;

public final class DayOfMonthDataType {
    private DayOfMonthDataType() {
    }

    public static boolean isValidValue(Object value, String operator) {
        return DatePartValues.isValidValue(value, operator, 1, 31);
    }
}
