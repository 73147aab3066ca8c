/*
 * Maps payment states reported by RazorPay as lowercase strings onto constants, using a lookup
 * table built from each constant's string.
 */
package com.brarilix.common;

import java.util.HashMap;
import java.util.Map;

public enum RazorPayTransactionStatus {
    AUTHORISED("authorized"),
    CAPTURED("captured"),
    TRANSFER("transfer"),
    SETTLED("settled"),
    FAILED("failed"),
    /**
     * The constant name differs from its string: INITIATE matches "created".
     */
    INITIATE("created"),
    CANCELLED("cancelled"),
    REFUNDED("refunded"),
    PROCESSING("processing"),
    TRANSFER_INITIATE("transfer_initiate");

    RazorPayTransactionStatus(String status) {
        this.status = status;
    }

    private String status;

    public String getDisplayName() {
        return status;
    }

    public static final Map<String, RazorPayTransactionStatus> RAZORPAY_TRANSACTION_STATUS_MAP;

    static {
        // Runs after every constant is constructed, so values() is complete and each distinct
        // string maps to one constant.
        RAZORPAY_TRANSACTION_STATUS_MAP = new HashMap<>();
        for (RazorPayTransactionStatus razorPayTransactionStatus : values()) {
            RAZORPAY_TRANSACTION_STATUS_MAP.put(razorPayTransactionStatus.getDisplayName(), razorPayTransactionStatus);
        }
    }

    /**
     * Exact, case-sensitive lookup: "authorized" gives AUTHORISED, while "Authorized" or any
     * unknown string gives null.
     */
    public static RazorPayTransactionStatus getStatus(String displayName) {
        return RAZORPAY_TRANSACTION_STATUS_MAP.get(displayName);
    }

    /**
     * Looks up "authorized" and prints AUTHORISED if found, otherwise a retry message.
     */
    public static void main(String... args) {
        RazorPayTransactionStatus razorPayTransactionStatus = RazorPayTransactionStatus.getStatus("authorized");
        if (razorPayTransactionStatus == null) {
            System.out.print("try one more time");
        } else {
            System.out.print(razorPayTransactionStatus.name());
        }
    }
}
