package com.brarilix.app.userdata;

/**
 * The location part of the user-data flow; its read time is kept under "last_read_date_LocationData".
 */
public class LocationData {
    public LocationData() {
    }
}
