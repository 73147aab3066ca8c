// Stand-in for the MoEngage SDK's condition data types: a value as a filter compares it.
package com.moengage.datatype;

public interface MOEDataType<T> {
    /** The value used in comparisons. */
    Object getValue();

    /** The value as given; null when there was none. */
    Object getAttributeValue();
}
