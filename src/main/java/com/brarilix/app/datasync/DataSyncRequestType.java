/*
 * Request kinds; the kind decides how, and in what order, a queued record is sent.
 */
package com.brarilix.app.datasync;

public enum DataSyncRequestType {
    CREATE,
    UPDATE,
    BULK_QUERY,
    BI,
    UPLOAD,
    PRE_AUTH,
    USER_DATA
}
