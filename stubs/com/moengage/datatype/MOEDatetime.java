// Stand-in for the MoEngage SDK's date-time condition value, in epoch milliseconds.
// An absolute value is a date text or epoch milliseconds. A relative value (date type relative_past
// or relative_future) is a number of days from now: the start of that day, or its end once
// isRelative is set (an upper bound). An event's own value (isEventValue) is always absolute.
// For date-part filters, extractType names the part that getComponent and getExtractedValue give.
package com.moengage.datatype;

import com.moengage.util.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;

public class MOEDatetime extends MOEDouble {
    public final String valueType;
    public final String op;
    public final TimeZone timeZone;
    public final boolean isEventValue;
    public boolean isRelative;
    public int offset;
    public String direction;
    public String extractType = "";

    public MOEDatetime(Object value, String valueType, String op, TimeZone timeZone) {
        this(value, valueType, op, timeZone, false);
    }

    public MOEDatetime(Object value, String valueType, String op, TimeZone timeZone, boolean isEventValue) {
        super(value);
        this.valueType = valueType == null ? "absolute" : valueType;
        this.op = op;
        this.timeZone = timeZone == null ? TimeZone.getDefault() : timeZone;
        this.isEventValue = isEventValue;
        this.direction = this.valueType;
        if (!isEventValue && isRelativeType() && value != null && !(value instanceof JSONArray)) {
            try {
                this.offset = (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException ignored) {
                this.offset = 0;
            }
        }
    }

    private boolean isRelativeType() {
        return "relative_past".equals(valueType) || "relative_future".equals(valueType);
    }

    private Calendar now() {
        return Calendar.getInstance(timeZone);
    }

    private Calendar relativeDay() {
        Calendar day = now();
        day.add(Calendar.DAY_OF_MONTH, "relative_past".equals(valueType) ? -offset : offset);
        return day;
    }

    @Override
    public Object getValue() {
        if (raw == null) return null;
        if (!isEventValue && isRelativeType()) {
            Calendar day = relativeDay();
            day.set(Calendar.HOUR_OF_DAY, isRelative ? 23 : 0);
            day.set(Calendar.MINUTE, isRelative ? 59 : 0);
            day.set(Calendar.SECOND, isRelative ? 59 : 0);
            day.set(Calendar.MILLISECOND, isRelative ? 999 : 0);
            return (double) day.getTimeInMillis();
        }
        Date date = DateFormatUtil.parseDate(raw.toString(), timeZone);
        if (date != null) return (double) date.getTime();
        return super.getValue();
    }

    private Object componentOf(Calendar calendar) {
        switch (extractType) {
            case "day_of_the_month":
                return calendar.get(Calendar.DAY_OF_MONTH);
            case "month_of_the_year":
                return calendar.get(Calendar.MONTH) + 1;
            case "date_month_of_the_year":
                return (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
            case "time_of_the_day":
                return calendar.get(Calendar.HOUR_OF_DAY);
            case "day_of_the_week":
                return calendar.get(Calendar.DAY_OF_WEEK);
            default:
                return null;
        }
    }

    /** The date part of this (event) value. */
    public Object getComponent() {
        Object millis = getValue();
        if (millis == null) return null;
        Calendar calendar = now();
        calendar.setTimeInMillis(((Double) millis).longValue());
        return componentOf(calendar);
    }

    /** The date part a condition names: the part of now +/- offset days when relative, else the value given. */
    public Object getExtractedValue() {
        if (raw instanceof JSONArray) return raw;
        if (isRelativeType()) return componentOf(relativeDay());
        return raw instanceof Number ? ((Number) raw).intValue() : Integer.valueOf(raw.toString().trim());
    }

    /** The date part of today, where a relative range starts. */
    public Object getRangeStart() {
        return componentOf(now());
    }
}
