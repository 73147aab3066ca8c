// Stand-in for the MoEngage SDK's check of a date-part filter value: the day of the week (1 = Sunday), 1 to 7.
package com.moengage.datatype.extractType;

public final class DayOfWeekDataType {
    private DayOfWeekDataType() {
    }

    public static boolean isValidValue(Object value, String operator) {
        return DatePartValues.isValidValue(value, operator, 1, 7);
    }
}
