/*
 * Unchecked exception that ValidateFilter throws for an event value of the wrong type.
 */
package com.moengage.evaluator;

public class InvalidFieldValueException extends RuntimeException{
    public InvalidFieldValueException(String message) {
        super(message);
    }
}
