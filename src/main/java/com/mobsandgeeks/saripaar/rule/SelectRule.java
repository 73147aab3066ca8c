/*
 * Validates a selection index, passing only when it differs from the annotation's default
 * selection; a null index throws IllegalArgumentException instead of failing the check.
 */
package com.mobsandgeeks.saripaar.rule;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.mobsandgeeks.saripaar.annotation.Select;

public class SelectRule extends AnnotationRule<Select, Integer> {

    public SelectRule(final Select annotation) {
        super(annotation);
    }

    @Override
    public boolean isValid(final Integer index) {
        if (index == null) {
            throw new IllegalArgumentException("'index' cannot be null.");
        }

        return mRuleAnnotation.defaultSelection() != index;
    }
}
