// Stand-in for the MoEngage SDK's numeric condition value.
package com.moengage.datatype;

public class MOEDouble implements MOEDataType<Double>, Comparable<MOEDouble> {
    protected final Object raw;

    public MOEDouble(Object value) {
        this.raw = value;
    }

    @Override
    public Object getValue() {
        if (raw == null) return null;
        if (raw instanceof Number) return ((Number) raw).doubleValue();
        try {
            return Double.parseDouble(raw.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Object getAttributeValue() {
        return raw == null ? null : getValue();
    }

    @Override
    public int compareTo(MOEDouble other) {
        Double a = (Double) getValue();
        Double b = (Double) other.getValue();
        if (a == null || b == null) return a == b ? 0 : (a == null ? -1 : 1);
        return Double.compare(a, b);
    }
}
