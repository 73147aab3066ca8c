/*
 * Evaluates one attribute filter against an event value, with simple boolean checks ("exists",
 * "is") and a set of datetime operators. Each call wraps the event value and the filter's
 * condition values in datatype objects, then picks a comparison by the filter's operator string.
 * Any operator it does not know yields false. The filter and time zone are public fields set in
 * the constructor and read on every call.
 */
package com.moengage.evaluator;

import com.moengage.datatype.MOEBool;
import com.moengage.datatype.MOEDatetime;
import com.moengage.datatype.MOEDouble;
import com.moengage.operator.DatetimeOperation;

import java.util.Date;
import java.util.TimeZone;

public class FilterConditionEvaluator {

    public AttributeFilter filter;
    public TimeZone timeZone;

    public FilterConditionEvaluator(AttributeFilter filter, TimeZone timeZone) {
        this.filter = filter;
        this.timeZone = timeZone;
    }

    /**
     * "exists" is true when the wrapped event value is non-null, "is" needs the event value to
     * compare equal to the filter's first value, and any other operator returns false.
     */
    public final boolean matchesExistsOrIs(Object eventValue) {
        Object conditionValue = filter.firstValue;
        String operation = filter.operator;

        MOEBool attribute_1 = new MOEBool(eventValue);
        MOEBool attribute_2 = new MOEBool(conditionValue);

        boolean flag;
        switch (operation) {
            case "exists":
                flag = attribute_1.getAttributeValue() != null;
                break;
            case "is":
                flag = attribute_1.compareTo(attribute_2) == 0;
                break;
            default:
                flag = false;
        }
        return flag;


    }

    public final boolean evaluateDatetime(Object eventValue) {
        String valueType = filter.dateType;
        Object filterValue1 = filter.firstValue;
        Object filterValue2 = filter.secondValue;
        String op = filter.operator;
        DatetimeOperation operation = new DatetimeOperation(timeZone);
        // The event side is built with an extra true flag that the condition values do not get,
        // and is held as its MOEDouble supertype.
        MOEDouble attribute = new MOEDatetime(eventValue, valueType, op, timeZone, true);
        MOEDatetime conditionValue1 = new MOEDatetime(filterValue1, valueType, op, timeZone);
        MOEDatetime conditionValue2 = new MOEDatetime(filterValue2, valueType, op, timeZone);
        boolean flag;
        switch (op) {
            // Range from the first condition value up to the current time, formatted in the
            // operation's time zone; isBetween includes the start and excludes the end.
            case "inTheLast": {
                Object dateNow = operation.formatDate(new Date());
                MOEDatetime conditionDateNow = new MOEDatetime(dateNow, "absolute", "inTheLast", operation.timeZone);
                flag = operation.isBetween(attribute, conditionValue1, conditionDateNow);
                break;
            }
            // The condition is marked relative and becomes the end of a range that starts now.
            case "inTheNext": {
                conditionValue1.isRelative = true;
                Object dateNow = operation.formatDate(new Date());
                MOEDatetime conditionDateNow = new MOEDatetime(dateNow, "absolute", "inTheNext", operation.timeZone);
                flag = operation.isBetween(attribute, conditionDateNow, conditionValue1);
                break;
            }
            case "on":
            case "today":
                flag = operation.isOn(attribute, conditionValue1);
                break;
            // Only "before" marks the condition relative; both it and "after" use strict
            // comparisons, so an equal time matches neither.
            case "before":
                conditionValue1.isRelative = true;
                flag = attribute.compareTo(conditionValue1) < 0;
                break;
            case "after":
                flag = attribute.compareTo(conditionValue1) > 0;
                break;
            case "between":
                // For relative_past the second value is the earlier bound, so the arguments are
                // swapped to keep the start first.
                if (valueType.equals("relative_past")) {
                    conditionValue1.isRelative = true;
                    flag = operation.isBetween(attribute, conditionValue2, conditionValue1);
                } else {
                    if (valueType.equals("relative_future")) {
                        conditionValue2.isRelative = true;
                    }
                    flag = operation.isBetween(attribute, conditionValue1, conditionValue2);
                }
                break;
            case "exists":
                flag = operation.hasValue(attribute);
                break;
            default:
                flag = false;
        }

        return flag;
    }


}
