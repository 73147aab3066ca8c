/*
 * Field annotation that Saripaar enforces with MaxLengthRule to cap the length of the field's
 * text.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(MaxLengthRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MaxLength {
    int sequence() default -1;
    String message() default "Max Length Allowed is 70 characters";
    int messageResId() default -1;
    /**
     * Upper bound, inclusive: a text of exactly maxLength characters passes.
     */
    int maxLength() default 1;
    /**
     * When true, leading and trailing whitespace is removed before measuring.
     */
    boolean trim() default false;
}
