/*
 * Tracks whether a payment is pending, processing, done or cancelled.
 */
package com.brarilix.common;

import java.util.ArrayList;
import java.util.List;

public enum PaymentStatus {
    PENDING,
    PROCESSING,
    DONE,
    CANCELED;

    /**
     * Filled once in the static block; the getter returns this shared list.
     */
    public static List<PaymentStatus> pendingAndProcessing = new ArrayList<>();

    static {
        pendingAndProcessing.add(PENDING);
        pendingAndProcessing.add(PROCESSING);
    }

    public static List<PaymentStatus> getPendingAndProcessing() {
        return pendingAndProcessing;
    }
}
