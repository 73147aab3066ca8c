/*
 * Binds EnumConverter to RazorPayTransactionStatus by returning all of that enum's constants in
 * declaration order.
 */
package com.brarilix.app.db;

import com.brarilix.common.RazorPayTransactionStatus;

public class RazorpayTransactionStatusConverter extends EnumConverter<RazorPayTransactionStatus> {
    @Override
    public RazorPayTransactionStatus[] getEnumValues() {
        return RazorPayTransactionStatus.values();
    }
}
