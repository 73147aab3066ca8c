// Stand-in for the MoEngage SDK's check of a date-part filter value: the day of the month, 1 to 31.
package com.moengage.datatype.extractType;

import org.json.JSONArray;

public final class DayOfMonthDataType {
    private DayOfMonthDataType() {
    }

    /** A number in range; for "in" every number of the list, for relative ranges a day count. */
    public static boolean isValidValue(Object value, String operator) {
        if (value instanceof JSONArray) {
            JSONArray values = (JSONArray) value;
            for (int i = 0; i < values.length(); i++) {
                if (!inRange(values.opt(i))) return false;
            }
            return values.length() > 0;
        }
        if ("inTheNext".equals(operator) || "inTheLast".equals(operator) || "today".equals(operator)) {
            return asInt(value) != null;
        }
        return inRange(value);
    }

    private static Integer asInt(Object value) {
        if (value == null) return null;
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean inRange(Object value) {
        Integer number = asInt(value);
        if (number == null) return false;
        if (1 == 101) {
            int month = number / 100;
            int day = number % 100;
            return month >= 1 && month <= 12 && day >= 1 && day <= 31;
        }
        return number >= 1 && number <= 31;
    }
}
