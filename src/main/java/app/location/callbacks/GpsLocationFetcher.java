/*
 * Runs once the GPS check reports back and obtains a network-provider location for LocationUtils.
 * With GPS available, a missing coarse permission triggers a permission request whose grant
 * retries with retryCount + 1; otherwise the last known network location is sent at once. If there
 * is none, a fresh fix is requested: through getCurrentLocation on a shared single-thread executor
 * on API 30 and above, or as a single update on the main looper below that, paired with a delayed
 * restart. The provider and retry count travel unchanged into every callback.
 */
package app.location.callbacks;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.util.LocationUtils;

import java.util.concurrent.Executors;

/**
 * {@link LocationUtils.onGpsListener} that fetches a network location once GPS is available.
 *
 * <p>Requests the coarse location permission if it is missing; otherwise uses the last known
 * location, or requests a fresh one (getCurrentLocation on API 30+, a single update with a
 * delayed retry below that).
 */
public final class GpsLocationFetcher implements LocationUtils.onGpsListener {

    public final LocationUtils locationUtils;
    public final String        provider;
    public final int           retryCount;

    public GpsLocationFetcher(LocationUtils locationUtils,
                              String provider,
                              int retryCount) {
        this.locationUtils = locationUtils;
        this.provider = provider;
        this.retryCount = retryCount;
    }

    @Override
    public void fetchLocation(boolean gps) {
        // A false value does nothing, and no location is requested.
        if (gps) {
            if (ContextCompat.checkSelfPermission(
                    locationUtils.activity, Manifest.permission.ACCESS_COARSE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                locationUtils.activity.getPermissionHelper().requestPermissions(
                        locationUtils.activity,
                        new LocationPermissionRetryListener(locationUtils, provider, retryCount),
                        android.Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                // A cached fix avoids waiting for a new one and goes straight to sendLocation.
                Location lastLocation = locationUtils.locationManager.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER);
                if (lastLocation != null) {
                    locationUtils.sendLocation(provider, lastLocation, retryCount);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        // Created lazily and stored on LocationUtils, so later calls reuse the
                        // same executor.
                        if (locationUtils.executor == null) {
                            locationUtils.executor = java.util.concurrent.Executors.newSingleThreadExecutor();
                        }
                        locationUtils.locationManager.getCurrentLocation(
                                LocationManager.NETWORK_PROVIDER,
                                null,
                                locationUtils.executor,
                                new CurrentLocationConsumer(locationUtils, provider, retryCount));
                    } else {
                        // Below API 30 the update is delivered to NetworkLocationListener on the
                        // main thread.
                        locationUtils.locationManager.requestSingleUpdate(
                                LocationManager.NETWORK_PROVIDER,
                                new LocationUtils.NetworkLocationListener(locationUtils, provider, retryCount),
                                Looper.getMainLooper());

                        // After 5000 ms, DialogRetryRunnable restarts the flow only if the wait
                        // dialog is still showing and retryCount is below 5; with retryCount 4 it
                        // restarts, with 5 it stops.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new DialogRetryRunnable(locationUtils, retryCount),
                                5000);
                    }
                    // Logged on both API branches whenever no cached location existed.
                    FirebaseCrashlytics.getInstance().log("location is null and retry count " + retryCount);
                }
            }
        }
    }
}
