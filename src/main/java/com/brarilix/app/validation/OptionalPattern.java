package com.brarilix.app.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Annotates that the String value, when one is given, must match regex.
// An empty value passes.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(OptionalPatternRule.class)
public @interface OptionalPattern {
    int sequence() default -1;
    String message() default "Invalid value";
    int messageResId() default -1;
    String regex();
    boolean caseSensitive() default true;
}
