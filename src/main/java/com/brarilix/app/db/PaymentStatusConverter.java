package com.brarilix.app.db;

import com.brarilix.common.PaymentStatus;

/**
 * Converts between database values and {@code PaymentStatus} types.
 */
public class PaymentStatusConverter extends EnumConverter<PaymentStatus> {
    @Override
    public PaymentStatus[] getEnumValues() {
        return PaymentStatus.values();
    }
}
