/*
 * Lists the four states a logged data sync request can be in.
 */
package com.brarilix.app.datasync;

public enum DataSyncStatus {
    PENDING,
    FAILED,
    SYNCED,
    RETRYING
}
