/*
 * Unchecked exception for a failed sync, so callers need not declare it; the second constructor
 * keeps the cause.
 */
package com.brarilix.app.datasync;

public class SyncFailureException extends RuntimeException {

    public SyncFailureException(String message) {
        super(message);
    }

    public SyncFailureException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
