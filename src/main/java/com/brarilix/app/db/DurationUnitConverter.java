package com.brarilix.app.db;

import com.brarilix.common.DurationUnit;

/**
 * Converts between database values and {@code DurationUnit} types.
 */
public class DurationUnitConverter extends EnumConverter<DurationUnit> {
    @Override
    public DurationUnit[] getEnumValues() {
        return DurationUnit.values();
    }
}
