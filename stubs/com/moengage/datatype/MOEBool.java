// Stand-in for the MoEngage SDK's boolean condition value.
package com.moengage.datatype;

public class MOEBool implements MOEDataType<Boolean>, Comparable<MOEBool> {
    private final Object raw;

    public MOEBool(Object value) {
        this.raw = value;
    }

    @Override
    public Object getValue() {
        if (raw == null) return null;
        return raw instanceof Boolean ? (Boolean) raw : Boolean.valueOf(raw.toString().trim());
    }

    @Override
    public Object getAttributeValue() {
        return raw == null ? null : getValue();
    }

    @Override
    public int compareTo(MOEBool other) {
        Object a = getValue();
        Object b = other.getValue();
        if (a == null || b == null) return a == b ? 0 : (a == null ? -1 : 1);
        return ((Boolean) a).compareTo((Boolean) b);
    }
}
