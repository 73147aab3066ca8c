/*
 * Names three step sizes for date arithmetic and maps each one to a Calendar field, to a rough day
 * count for comparing spans, and from its exact upper-case name.
 */
package com.brarilix.common;

import java.util.Calendar;

public enum DurationUnit {
    DAY, WEEK, MONTH;

    private static int appxDays(int value, DurationUnit duration) {
        switch (duration) {
            case DAY:
                return value;
            case WEEK:
                return value * 7;
            case MONTH:
                // A month counts as 28 days here, so 1 MONTH compares equal to 4 WEEK.
                return value * 28;
            default:
                throw new RuntimeException(new StringBuilder("please add support for duration ").append(duration.name()).append
                        (" in DurationUnit.appxDays() method").toString());
        }
    }

    public static int compare(int value1, DurationUnit duration1, int value2, DurationUnit duration2) {
        // Positive when the first span is longer, e.g. 2 WEEK against 10 DAY gives 14 - 10 = 4.
        return DurationUnit.appxDays(value1, duration1) - appxDays(value2, duration2);
    }

    public static DurationUnit getDurationUnit(String duration) {
        switch (duration) {
            case "WEEK":
                return WEEK;
            case "DAY":
                return DAY;
            case "MONTH":
                return MONTH;
            default:
                // Any other text, lower case included, gives null; a null argument makes the
                // String switch throw a NullPointerException.
                return null;
        }
    }

    public int getCalendarField() {
        if (this == DurationUnit.DAY) {
            return Calendar.DAY_OF_YEAR;
        }
        else if (this == DurationUnit.WEEK) {
            return Calendar.WEEK_OF_YEAR;
        }
        return Calendar.MONTH;
    }
}
