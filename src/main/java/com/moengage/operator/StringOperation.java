/*
 * Case-sensitive substring tests that check the event's attribute value against the condition's
 * value. Both values must be non-null Strings, or the cast or the call throws.
 */
package com.moengage.operator;

import com.moengage.datatype.MOEDataType;

public class StringOperation<T extends Comparable<T> & MOEDataType<String>> extends BaseOperation {

    public boolean contains(T eventAttribute, T conditionAttribute) {
        return ((String) eventAttribute.getAttributeValue()).contains((String) conditionAttribute.getValue());
    }

    public boolean endsWith(T eventAttribute, T conditionAttribute) {
        return ((String) eventAttribute.getAttributeValue()).endsWith((String) conditionAttribute.getValue());
    }

    public boolean startsWith(T eventAttribute, T conditionAttribute) {
        return ((String) eventAttribute.getAttributeValue()).startsWith((String) conditionAttribute.getValue());
    }
}
