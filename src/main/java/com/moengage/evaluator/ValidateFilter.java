/*
 * Checks a filter and one event value before they are evaluated, in two stages. The first stage
 * checks the event value against the filter's data type, plus, for datetimes with an extract type,
 * the condition values against that date component; failure throws the unchecked
 * InvalidFieldValueException. The second stage checks that the filter's operator, data type,
 * attribute and values are present and well formed, and failure throws the checked
 * InvalidFilterException. validate returns true or throws; it never returns false.
 */
package com.moengage.evaluator;

import com.moengage.datatype.extractType.DayMonthOfYearDataType;
import com.moengage.datatype.extractType.DayOfMonthDataType;
import com.moengage.datatype.extractType.DayOfWeekDataType;
import com.moengage.datatype.extractType.HourOfDayDataType;
import com.moengage.datatype.extractType.MonthOfYearDataType;
import com.moengage.util.DateFormatUtil;

import org.json.JSONArray;

public class ValidateFilter {
    public Object value;
    public AttributeFilter filter;


    public ValidateFilter(AttributeFilter filter, Object value) {
        this.filter = filter;
        this.value = value;
    }

    public boolean validate() throws InvalidFilterException {
        boolean valueType = false;
        if (filter.dataType.equals("datetime") && value != null) {
            // With an extract type, the condition values must be valid for that date component
            boolean componentValid;
            // An empty extract type skips the component check; extractType must be non-null here
            // or equals throws.
            if (filter.extractType.isEmpty()) {
                componentValid = true;
            } else {
                switch (filter.extractType) {
                    case "day_of_the_month":
                        componentValid = DayOfMonthDataType.isValidValue(filter.firstValue, filter.operator);
                        // The second value is checked only when present, so single-value operators
                        // pass with just the first.
                        if (filter.secondValue != null) {
                            componentValid = componentValid
                                    && DayOfMonthDataType.isValidValue(filter.secondValue, filter.operator);
                        }
                        break;
                    case "month_of_the_year":
                        componentValid = MonthOfYearDataType.isValidValue(filter.firstValue, filter.operator);
                        if (filter.secondValue != null) {
                            componentValid = componentValid
                                    && MonthOfYearDataType.isValidValue(filter.secondValue, filter.operator);
                        }
                        break;
                    case "date_month_of_the_year":
                        componentValid = DayMonthOfYearDataType.isValidValue(filter.firstValue, filter.operator);
                        if (filter.secondValue != null) {
                            componentValid = componentValid
                                    && DayMonthOfYearDataType.isValidValue(filter.secondValue, filter.operator);
                        }
                        break;
                    case "time_of_the_day":
                        componentValid = HourOfDayDataType.isValidValue(filter.firstValue, filter.operator);
                        if (filter.secondValue != null) {
                            componentValid = componentValid
                                    && HourOfDayDataType.isValidValue(filter.secondValue, filter.operator);
                        }
                        break;
                    case "day_of_the_week":
                        componentValid = DayOfWeekDataType.isValidValue(filter.firstValue, filter.operator);
                        if (filter.secondValue != null) {
                            componentValid = componentValid
                                    && DayOfWeekDataType.isValidValue(filter.secondValue, filter.operator);
                        }
                        break;
                    // An extract type not listed here fails validation.
                    default:
                        componentValid = false;
                }
            }
            // Both the component check and the event value's own format must pass.
            valueType = componentValid && isValidDatetimeValue(value);
        } else if ((filter.dataType.equals("double") && value != null)) {
            // For example "12.5" passes and "abc" fails; any exception from parsing counts as
            // invalid.
            try {
                Double.parseDouble(value.toString());
                valueType = true;
            } catch (Exception e) {
                valueType = false;
            }
        } else if ((filter.dataType.equals("array_double") || filter.dataType.equals("array_string")) && value != null) {
            // Array types need an actual JSONArray instance; a string such as "[1,2]" fails.
            valueType = value instanceof JSONArray;
        } else {
            // A null value, or any other data type, passes this stage unchecked.
            valueType = true;
        }
        if (!valueType) throw new InvalidFieldValueException("Given input is not valid");

        // For example, "exists" with no values passes, while "between" with only a first value
        // fails.
        boolean conditionFiltersValid = false;

        /*Filter is valid if either operator is "exists" or filters have value.
        If operator is "between", second value of filter should also be present*/
        if (filter.operator != null && filter.dataType != null && filter.attribute != null
                && (filter.operator.equals("exists") || filter.firstValue != null)
                && (!filter.operator.equals("between") || filter.secondValue != null)) {
            // Only absolute datetime conditions have their values parsed; relative ones are
            // accepted as given.
            if (filter.dataType.equals("datetime")
                    && filter.dateType.equals("absolute")) {
                conditionFiltersValid = isValidDatetimeValue(filter.firstValue);
                if (filter.secondValue != null) {
                    conditionFiltersValid = conditionFiltersValid && isValidDatetimeValue(filter.secondValue);
                }
            } else {
                conditionFiltersValid = true;
            }
        }
        if (!conditionFiltersValid) {
            throw new InvalidFilterException("Provided condition filters are not valid");
        }

        return true;
    }

    /**
     * Accepts a value that DateFormatUtil parses as a date, a number such as epoch time, or a
     * JSONArray. The value must be non-null because toString is called on it.
     */
    public final boolean isValidDatetimeValue(Object value) {
        boolean flag = false;
        if (DateFormatUtil.parseDate(value.toString(), null) != null)
            flag = true;
        else {
            try {
                Double.parseDouble(value.toString());
                flag = true;

            } catch (NumberFormatException nfe) {
                // The JSONArray case is reached only after both the date parse and the numeric
                // parse have failed.
                if (value instanceof JSONArray)
                    flag = true;

            }
        }

        return flag;
    }


}
