package com.brarilix.app.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Annotates that the String value should satisfy min / max length constraint.
//
// Constraint fails if the string {@code length()} is less than {@link #min()} characters
// or greater than {@link #max()} characters.
//
// <p>
//        Examples of valid length, with {@code @OptionalLength(min = 2, max = 4)}:
//        <ul>
//        <li>{@code abcd}
//        <li>{@code ab }
//        </ul>
//
// <p>
//        Each character counts, {@code java.lang.Character} counts as 1.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(OptionalLengthRule.class)
public @interface OptionalLength {
    /**
     * Sequence in which this rule runs relative to other rules on the form; -1 is the default.
     */
    int sequence() default -1;
  String message() default "Invalid length";
  int messageResId() default -1;
  /**
   * Integer.MIN_VALUE and Integer.MAX_VALUE mean no lower and no upper bound; the rule skips those
   * checks.
   */
  int min() default Integer.MIN_VALUE;
  int max() default Integer.MAX_VALUE;
  /**
   * When true, length is measured after trimming surrounding whitespace.
   */
  boolean trim() default false;
}
