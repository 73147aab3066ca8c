package app.location.callbacks;

import com.brarilix.app.util.LocationUtils;
import com.fenbelix.core.utils.PermissionHelper;

/**
 * Starts the first location request (retry count 0) once the permission is granted.
 */
public final class InitialLocationPermissionListener implements PermissionHelper.PermissionListener {

    public final LocationUtils locationUtils;

    public InitialLocationPermissionListener(LocationUtils locationUtils) {
        this.locationUtils = locationUtils;
    }

    @Override
    public void onPermissionGranted(String[] permissions) {
        // The first request uses locationUtils.name as the provider and starts at 0. Later
        // permission retries add one to this count.
        locationUtils.requestLocation(locationUtils.name, 0);
    }
}
