package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;

/**
 * Converts between database values and {@code DataSyncStatus} types.
 */
public class DataSyncStatusConverter extends EnumConverter<DataSyncStatus> {
    @Override
    public DataSyncStatus[] getEnumValues() {
        return DataSyncStatus.values();
    }
}
