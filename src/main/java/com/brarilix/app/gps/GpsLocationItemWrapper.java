/*
 * Collects GPS fixes as latitude and longitude items in a set. The set is created on the first
 * add. Duplicates merge according to the item type's equals and hashCode. The getter returns null
 * until something is added or set. After setGpsLocationItems, adds go into the set that was passed
 * in.
 */
package com.brarilix.app.gps;

import android.location.Location;

import com.brarilix.common.userdata.GpsLocationItem;

import java.util.HashSet;
import java.util.Set;

public class GpsLocationItemWrapper {
    private Set<GpsLocationItem> gpsLocationItems;

    public void addLocation(Location location) {
        if (null == this.gpsLocationItems) {
            this.gpsLocationItems = new HashSet<>();
        }
        this.gpsLocationItems.add(new GpsLocationItem(location.getLatitude(), location.getLongitude()));
    }

    public Set<GpsLocationItem> getGpsLocationItems() {
        return gpsLocationItems;
    }

    public void setGpsLocationItems(Set<GpsLocationItem> gpsLocationItems) {
        this.gpsLocationItems = gpsLocationItems;
    }
}
