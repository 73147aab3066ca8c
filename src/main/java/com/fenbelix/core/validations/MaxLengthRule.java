/*
 * Saripaar rule for MaxLength that accepts text no longer than the configured maximum.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.AnnotationRule;

public class MaxLengthRule extends AnnotationRule<MaxLength, String> {


    public MaxLengthRule(MaxLength maxLength) {
        super(maxLength);
    }

    @Override
    public boolean isValid(String s) {
        int minLength = this.mRuleAnnotation.maxLength();
        String data = s;
        if(this.mRuleAnnotation.trim()) {
            data = s.trim();
        }
        // Example: maxLength 5, trim true, " abc " becomes "abc", and 3 <= 5 passes. With trim
        // false the length is 5, and 5 <= 5 still passes.
        return minLength >= data.length();
    }
}
