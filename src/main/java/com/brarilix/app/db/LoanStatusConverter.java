package com.brarilix.app.db;

import com.brarilix.common.LoanStatus;

/**
 * Converts between database values and {@code LoanStatus} types.
 */
public class LoanStatusConverter extends EnumConverter<LoanStatus> {
    @Override
    public LoanStatus[] getEnumValues() {
        // Returns every LoanStatus constant for the EnumConverter base to map against.
        return LoanStatus.values();
    }
}
