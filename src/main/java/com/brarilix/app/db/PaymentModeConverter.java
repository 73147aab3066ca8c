package com.brarilix.app.db;

import com.brarilix.common.PaymentMode;

/**
 * Converts between database values and {@code PaymentMode} types.
 */
public class PaymentModeConverter extends EnumConverter<PaymentMode> {
    @Override
    public PaymentMode[] getEnumValues() {
        return PaymentMode.values();
    }
}
