/*
 * Listener receiving Android Location objects through one method, onLocationChanged.
 */
package co.belrabex.hypersnapsdk.listeners;

import android.location.Location;

public interface LocationCallback
{
    void onLocationChanged(Location location);
}
