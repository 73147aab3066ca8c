/*
 * Checks an optional String field against the min and max of its OptionalLength annotation. Null
 * or empty input passes at once. Otherwise the bounds are checked for consistency, the value is
 * trimmed if the annotation asks, and its length is compared, with Integer.MIN_VALUE and
 * Integer.MAX_VALUE meaning no bound on that side.
 */
package com.brarilix.app.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

public class OptionalLengthRule extends AnnotationRule<OptionalLength, String> {

    public OptionalLengthRule(OptionalLength rule) {
        super(rule);
    }

    @Override public boolean isValid(String value) {
        if (value == null) {
            return true;
        } else if (value.length() == 0) {
            return true;
        }

        final int min = mRuleAnnotation.min();
        final int max = mRuleAnnotation.max();

        assertMinMax(min, max);

        // Trimming happens after the empty check, so with trim set and min 1, a value of "  "
        // becomes length 0 and fails instead of passing as empty.
        value = mRuleAnnotation.trim() ? value.trim() : value;
        int valueLength = value.length();

        final boolean withinMin =
                (min == Integer.MIN_VALUE || valueLength >= min);
        final boolean withinMax = (max == Integer.MAX_VALUE || valueLength <= max);
        return (withinMin && withinMax);
    }

    private void assertMinMax(final int min, final int max) {
        // Validate min and max parameters.
        if (min > max) {
            final String errorMsg = String.format("'min' (%d) should be less than or equal to 'max' "
                            + "(%d).", min, max);
            throw new IllegalStateException(errorMsg);
        }
    }
}
