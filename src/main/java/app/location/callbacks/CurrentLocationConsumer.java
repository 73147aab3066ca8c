/*
 * Adapts the API 30+ getCurrentLocation callback to LocationUtils: the Location it receives is
 * sent through sendLocation with the provider and retry count captured at construction.
 */
package app.location.callbacks;

import android.location.Location;

import com.brarilix.app.util.LocationUtils;

import java.util.function.Consumer;

/**
 * Receives the result of {@code getCurrentLocation} on API level 30+ and forwards it.
 */
public final class CurrentLocationConsumer implements Consumer<Location> {

    public final LocationUtils locationUtils;
    public final String        provider;
    public final int           retryCount;

    public CurrentLocationConsumer(LocationUtils locationUtils, String provider, int retryCount) {
        this.locationUtils = locationUtils;
        this.provider = provider;
        this.retryCount = retryCount;
    }

    @Override
    public void accept(Location location) {
        // The location can be null when no fix was found; it is passed on as is.
        locationUtils.sendLocation(provider, location, retryCount);
    }
}
