package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field must hold text (trimmed first when trim is set) of at least minLength characters.
 */
@ValidateUsing(NotEmptyRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
    int sequence() default -1;
    String message() default "This field is required";
    int messageResId() default -1;
    boolean trim() default false;
    int minLength() default 0;
}
