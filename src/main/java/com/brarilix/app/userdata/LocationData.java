package com.brarilix.app.userdata;

/**
 * The location part of the user-data flow; TabActivity keys the flow's last-read date by its name.
 */
public class LocationData {
    public LocationData() {
    }
}
