// Stand-in helper for the MoEngage SDK's date-part filter checks (day of month, month, MMDD, hour, day of week).
package com.moengage.datatype.extractType;

import org.json.JSONArray;

final class DatePartValues {
    private DatePartValues() {
    }

    /** A number in [min, max]; for "in" every number of the list, for relative ranges a day count. */
    static boolean isValidValue(Object value, String operator, int min, int max) {
        if (value instanceof JSONArray) {
            JSONArray values = (JSONArray) value;
            for (int i = 0; i < values.length(); i++) {
                if (!inRange(values.opt(i), min, max)) return false;
            }
            return values.length() > 0;
        }
        if ("inTheNext".equals(operator) || "inTheLast".equals(operator) || "today".equals(operator)) {
            return asInt(value) != null;
        }
        return inRange(value, min, max);
    }

    private static Integer asInt(Object value) {
        if (value == null) return null;
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** MMDD values (min 101) also need a real month and day. */
    private static boolean inRange(Object value, int min, int max) {
        Integer number = asInt(value);
        if (number == null) return false;
        if (min == 101) {
            int month = number / 100;
            int day = number % 100;
            return month >= 1 && month <= 12 && day >= 1 && day <= 31;
        }
        return number >= min && number <= max;
    }
}
