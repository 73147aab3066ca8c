/*
 * Field annotation that Saripaar enforces with EqualsRule, which requires the field's text to
 * match other annotated EditTexts. It is kept at runtime so the rule can read it by reflection.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(EqualsRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Equals {
    int sequence() default -1;

    String message() default "Fields don't match";

    int messageResId() default -1;

    /**
     * The default of a single -1 entry makes EqualsRule pass without comparing anything.
     */
    int[] matchTextIds() default {-1};
}
