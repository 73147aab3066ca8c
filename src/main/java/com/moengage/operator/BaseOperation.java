/*
 * Shared comparisons for typed attributes: equality when compareTo returns zero, and presence when
 * the attribute value is non-null.
 */
package com.moengage.operator;

import com.moengage.datatype.MOEDataType;

public abstract class BaseOperation<T extends MOEDataType<T> & Comparable<T>> {

    public boolean isEqual(T eventAttribute, T conditionAttribute) {
        return eventAttribute.compareTo(conditionAttribute) == 0;
    }

    public boolean hasValue(T eventAttribute) {
        return eventAttribute.getAttributeValue() != null;
    }

}
