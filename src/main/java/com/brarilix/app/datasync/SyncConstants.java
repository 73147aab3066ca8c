/*
 * Holds the string keys that sync code uses to ask for a sync action, a period or a work type, so
 * sender and reader share one spelling.
 */
package com.brarilix.app.datasync;

public class SyncConstants {
    public final static String START_SYNC_SERVICE_KEY = "start_sync_service";
    public final static String SCHEDULE_BULK_SYNC_KEY = "schedule_bulk_sync";
    public final static String CANCEL_BULK_SYNC_KEY = "cancel_bulk_sync";
    public final static String BULK_SYNC_PERIOD_KEY = "bulk_sync_period";
    public final static String SCHEDULE_BULK_SYNC_LIVE_KEY = "schedule_bulk_sync_live";
    public final static String START_FOREGROUND_SERVICE_KEY = "start_foreground_service";
    public final static String WORK_TYPE_KEY = "work_type";
}
