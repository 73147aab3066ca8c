/*
 * Evaluates operators on one extracted date component, such as an hour or a weekday, instead of a
 * full timestamp. evaluate compares the event's component with values extracted from the condition
 * datetimes. Ranges go to isInRange, which handles bounds that wrap around. All components are
 * handled as Integer.
 */
package com.moengage.operator.date_extraction;

import com.moengage.datatype.MOEDatetime;
import com.moengage.operator.DatetimeOperation;

import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public class BaseOperation extends DatetimeOperation {

    public BaseOperation(TimeZone timeZone) {
        super(timeZone);
    }


    public boolean evaluate(String op, final MOEDatetime eventAttribute,
                            final MOEDatetime conditionDateTime1, final MOEDatetime conditionDateTime2)
            throws JSONException {
        switch (op) {
            // "today" sets the condition's offset to 0 on the passed object, then tests equality
            // as "is" does.
            case "today":
                conditionDateTime1.offset = 0;
                // falls through
            case "is":
                return eventAttribute.getComponent().equals(conditionDateTime1.getExtractedValue());
            // The range runs from the first condition's range start to its extracted value, and
            // the condition's direction decides the order.
            case "inTheNext":
            case "inTheLast":
                return isInRange(eventAttribute.getComponent(),
                        conditionDateTime1.getRangeStart(), conditionDateTime1.getExtractedValue(),
                        conditionDateTime1.direction);
            case "between":
                return isInRange(eventAttribute.getComponent(),
                        conditionDateTime1.getExtractedValue(), conditionDateTime2.getExtractedValue(),
                        conditionDateTime1.direction);
            // The extracted value must be a JSONArray; the event component is unboxed and compared
            // with each int, and an empty array gives false.
            case "in":
                JSONArray jsonArray = (JSONArray) conditionDateTime1.getExtractedValue();
                for (int i = 0; i < jsonArray.length(); i++) {
                    if ((Integer) eventAttribute.getComponent() == jsonArray.getInt(i)) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Both bounds are inclusive; with relative_past the bounds are swapped before the test.
     */
    public final boolean isInRange(Object eventValue, Object conditionAttribute1, Object conditionAttribute2,
                                   String key) {
        int eventAttribute = (Integer) eventValue;
        int value1 = (Integer) conditionAttribute1;
        int value2 = (Integer) conditionAttribute2;
        if ("relative_past".equals(key)) {
            value1 = (Integer) conditionAttribute2;
            value2 = (Integer) conditionAttribute1;
        }
        // With bounds 22 and 3, events 23 and 1 match but 12 does not.
        if (value1 <= value2) {
            return (value1 <= eventAttribute && eventAttribute <= value2);
        }else {
            // range wraps around, e.g. from late in the week to early in the week
            return (eventAttribute >= value1 || eventAttribute <= value2);
        }
    }
}
