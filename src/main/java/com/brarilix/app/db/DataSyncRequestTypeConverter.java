package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncRequestType;

/**
 * Converts between database values and {@code DataSyncRequestType} types.
 */
public class DataSyncRequestTypeConverter extends EnumConverter<DataSyncRequestType> {
    @Override
    public DataSyncRequestType[] getEnumValues() {
        return DataSyncRequestType.values();
    }
}
