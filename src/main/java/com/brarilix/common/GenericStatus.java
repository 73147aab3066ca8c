/*
 * Three-step progress state: PENDING, then PROCESSING, then DONE.
 */
package com.brarilix.common;

public enum GenericStatus {
    PENDING,
    PROCESSING,
    DONE;
}
