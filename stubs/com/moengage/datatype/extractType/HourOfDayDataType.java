// Stand-in for the MoEngage SDK's check of a date-part filter value: the hour of the day, 0 to 23.
package com.moengage.datatype.extractType;

public final class HourOfDayDataType {
    private HourOfDayDataType() {
    }

    public static boolean isValidValue(Object value, String operator) {
        return DatePartValues.isValidValue(value, operator, 0, 23);
    }
}
