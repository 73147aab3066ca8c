/*
 * Saripaar rule for NotEmpty that rejects null, optionally trims the text, and then requires it to
 * be non-empty and at least minLength characters long.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.AnnotationRule;

public class NotEmptyRule extends AnnotationRule<NotEmpty, String> {


    public NotEmptyRule(NotEmpty notEmpty) {
        super(notEmpty);
    }

    @Override
    public boolean isValid(String s) {
        if(s == null)
            return false;
        String data = s;
        if(this.mRuleAnnotation.trim()) {
            data = s.trim();
        }
        // Example: trim true, minLength 3, "  ab " becomes "ab" of length 2 and fails. "abc"
        // passes.
        return !data.isEmpty() && data.length() >= this.mRuleAnnotation.minLength();
    }
}
