package com.brarilix.app.db;

import com.brarilix.common.GenericStatus;

/**
 * Converts between database values and {@code GenericStatus} types.
 */
public class GenericStatusConverter extends EnumConverter<GenericStatus> {
    @Override
    public GenericStatus[] getEnumValues() {
        return GenericStatus.values();
    }
}
