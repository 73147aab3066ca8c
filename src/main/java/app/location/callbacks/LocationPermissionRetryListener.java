/*
 * Permission callback used by GpsLocationFetcher: when the coarse location permission is granted,
 * the location request restarts for the same provider with the retry count raised by one.
 */
package app.location.callbacks;

import com.brarilix.app.util.LocationUtils;
import com.fenbelix.core.utils.PermissionHelper;

/**
 * Retries the location request with an incremented retry count once the permission is granted.
 */
public final class LocationPermissionRetryListener implements PermissionHelper.PermissionListener {

    public final LocationUtils locationUtils;
    public final String        provider;
    public final int           retryCount;

    public LocationPermissionRetryListener(LocationUtils locationUtils, String provider, int retryCount) {
        this.locationUtils = locationUtils;
        this.provider = provider;
        this.retryCount = retryCount;
    }

    @Override
    public void onPermissionGranted(String[] permissions) {
        // Incrementing, so 2 becomes 3, counts the permission round as one retry.
        locationUtils.requestLocation(provider, retryCount + 1);
    }
}
