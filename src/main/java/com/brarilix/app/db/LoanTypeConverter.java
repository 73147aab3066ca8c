package com.brarilix.app.db;

import com.brarilix.common.LoanType;

/**
 * Converts between database values and {@code LoanType} types.
 */
public class LoanTypeConverter extends EnumConverter<LoanType> {
    @Override
    public LoanType[] getEnumValues() {
        // Returns every LoanType constant for the EnumConverter base to map against.
        return LoanType.values();
    }
}
