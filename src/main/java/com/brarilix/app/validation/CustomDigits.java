package com.brarilix.app.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Annotates that the String value must be exactly `integer` digits (a 10-digit mobile number, say).
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(CustomDigitsRule.class)
public @interface CustomDigits {
    int sequence() default -1;
    String message() default "Invalid value";
    int messageResId() default -1;
    int integer();
}
