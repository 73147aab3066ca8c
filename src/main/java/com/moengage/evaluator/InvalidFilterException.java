/*
 * Checked exception that ValidateFilter throws when the filter's own fields are incomplete or
 * malformed.
 */
package com.moengage.evaluator;

public class InvalidFilterException extends Exception {
    public InvalidFilterException(String message) {
        super(message);
    }
}
