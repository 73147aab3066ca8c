/*
 * Field annotation that Saripaar enforces with MinAgeRule against a Date field.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(MinAgeRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MinAge {
    int sequence() default -1;
    String message() default "Minimum age required";
    int messageResId() default -1;
    /**
     * Has no default, so every use must give the required number of years.
     */
    int minAge();
}
