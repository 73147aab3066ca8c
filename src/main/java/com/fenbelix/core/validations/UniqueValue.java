/*
 * Field annotation that Saripaar enforces with UniqueValueRule, which requires the field's text to
 * differ from the text of other listed views.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(UniqueValueRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface UniqueValue {
    int sequence() default -1;

    String message() default "Value not unique";

    int messageResId() default -1;

    /**
     * The default of a single -1 entry makes UniqueValueRule pass without comparing anything.
     */
    int[] sourceViewIds() default {-1};
}
