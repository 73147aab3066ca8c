// Stand-in for the MoEngage SDK's check of a date-part filter value: the month of the year, 1 to 12.
package com.moengage.datatype.extractType;

public final class MonthOfYearDataType {
    private MonthOfYearDataType() {
    }

    public static boolean isValidValue(Object value, String operator) {
        return DatePartValues.isValidValue(value, operator, 1, 12);
    }
}
