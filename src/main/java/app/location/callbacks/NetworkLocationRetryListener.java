/*
 * Permission callback that restarts the location request for the captured provider once a
 * permission is granted, passing retryCount + 1 so the round counts as a retry.
 */
package app.location.callbacks;

import com.brarilix.app.util.LocationUtils;
import com.fenbelix.core.utils.PermissionHelper;

/**
 * Retries the location request with an incremented retry count once the permission is granted.
 */
public final class NetworkLocationRetryListener implements PermissionHelper.PermissionListener {

    public final LocationUtils locationUtils;
    public final String        provider;
    public final int           retryCount;

    public NetworkLocationRetryListener(LocationUtils locationUtils, String provider, int retryCount) {
        this.locationUtils = locationUtils;
        this.provider = provider;
        this.retryCount = retryCount;
    }

    @Override
    public void onPermissionGranted(String[] permissions) {
        // The granted permissions array is ignored; with retryCount 0, the next request runs with
        // 1.
        locationUtils.requestLocation(provider, retryCount + 1);
    }
}
