package com.brarilix.app.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

public class CustomDigitsRule extends AnnotationRule<CustomDigits, String> {

    public CustomDigitsRule(CustomDigits rule) {
        super(rule);
    }

    /** Valid when the value is digits only and exactly as many as the annotation asks. */
    @Override
    public boolean isValid(String value) {
        if (value == null || value.length() != mRuleAnnotation.integer()) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
