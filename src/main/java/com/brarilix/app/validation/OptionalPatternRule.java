/*
 * Checks an optional String field against the regex of its OptionalPattern annotation. Null or
 * empty values pass, and any other value must match a RegexValidator built on each call with the
 * annotation's case-sensitivity flag.
 */
package com.brarilix.app.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

import commons.validator.routines.RegexValidator;

public class OptionalPatternRule extends AnnotationRule<OptionalPattern, String> {

    public OptionalPatternRule(OptionalPattern rule) {
        super(rule);
    }

    @Override
    public boolean isValid(String value) {

        if (value == null) {
            return true;
        } else if (value.length() == 0) {
            return true;
        }

        final String regex = mRuleAnnotation.regex();
        final boolean caseSensitive = mRuleAnnotation.caseSensitive();

        final RegexValidator regexValidator = new RegexValidator(regex, caseSensitive);

        return regexValidator.isValid(value);
    }
}
