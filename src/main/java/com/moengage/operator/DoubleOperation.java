/*
 * Extends the shared comparisons with a half-open range test on numbers.
 */
package com.moengage.operator;

import com.moengage.datatype.MOEDataType;

public class DoubleOperation<T extends Comparable<T> & MOEDataType<Double>> extends BaseOperation {

    /**
     * With bounds 1 and 5, an event of 1 matches and an event of 5 does not.
     */
    public boolean isBetween(T eventAttribute, T conditionAttribute1, T conditionAttribute2) {
        return isEqual(eventAttribute, conditionAttribute1)
                || (((eventAttribute.compareTo(conditionAttribute1) > 0) && eventAttribute.compareTo(conditionAttribute2) < 0));

    }
}
