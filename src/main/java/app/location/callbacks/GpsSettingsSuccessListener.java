package app.location.callbacks;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.brarilix.app.util.LocationUtils;

/**
 * Notifies the GPS listener once the location settings check succeeds.
 *
 * <p>The success value itself is not used.
 */
public final class GpsSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    public final LocationUtils.onGpsListener gpsListener;

    public GpsSettingsSuccessListener(LocationUtils.onGpsListener gpsListener) {
        this.gpsListener = gpsListener;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // This always passes true, so the listener takes its fetch path. A failed settings check
        // never reaches here.
        gpsListener.fetchLocation(true);
    }
}
