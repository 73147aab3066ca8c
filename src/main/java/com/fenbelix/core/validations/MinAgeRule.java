/*
 * Saripaar rule for MinAge that passes when DateUtility.getYearsSince reports at least minAge
 * years since the given date.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.fenbelix.core.utils.DateUtility;

import java.util.Date;

public class MinAgeRule extends AnnotationRule<MinAge, Date> {


    public MinAgeRule(MinAge annotation) {
        super(annotation);
    }

    @Override
    public boolean isValid(Date date) {
        int minAge = this.mRuleAnnotation.minAge();
        return DateUtility.getYearsSince(date) >= minAge;
    }
}
