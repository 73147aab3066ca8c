package com.brarilix.common.userdata;

/**
 * One reported position. Two items with the same latitude and longitude are equal, so a set keeps
 * each position once.
 */
public class GpsLocationItem {
    private double latitude;
    private double longitude;

    public GpsLocationItem(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GpsLocationItem)) {
            return false;
        }
        GpsLocationItem other = (GpsLocationItem) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }
}
