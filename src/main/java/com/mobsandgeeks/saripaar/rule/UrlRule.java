/*
 * Checks a URL string against the schemes and the fragment setting read from its Url annotation.
 */
package com.mobsandgeeks.saripaar.rule;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.mobsandgeeks.saripaar.annotation.Url;

import commons.validator.routines.UrlValidator;

public class UrlRule extends AnnotationRule<Url, String> {

    public UrlRule(final Url annotation) {
        super(annotation);
    }

    @Override
    public boolean isValid(final String url) {
        boolean valid = false;

        final String[] schemes = mRuleAnnotation.schemes();
        // 4L is the validator option that rejects fragments
        final long allowAllOptions = (mRuleAnnotation.allowFragments()
            ? 0L
            : 4L);
        // A non-empty schemes array builds a new validator from those schemes and the option
        // flags, while a null or empty array falls back to the shared UrlValidator.h instance.
        final UrlValidator urlValidator = ((schemes != null) && (schemes.length > 0))
                ? new UrlValidator(schemes, allowAllOptions)
                : UrlValidator.h;

        valid = urlValidator.d(url);

        return valid;
    }
}
