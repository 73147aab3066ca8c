package com.brarilix.app.userdata;

/**
 * Held by the main activity for the user-data flow; the collection itself runs in
 * UserDataSyncWorker.
 */
public class DeviceData {
    public DeviceData() {
    }
}
