/*
 * Checks whether the device's location settings meet a high-accuracy request. If the user can
 * change them, it shows the system dialog to do so. startLocationAlert is the entry point: it
 * drops any earlier client, builds a new one with this object as its connection listener, and
 * starts connecting. It then calls settingsrequest, which reads that shared client field. The
 * result comes back asynchronously in a callback. The dialog's outcome returns to the Activity's
 * onActivityResult under REQUEST_CHECK_SETTINGS.
 */
package com.brarilix.app.gps;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class GPSLocationTurnOnEvent implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set only by startLocationAlert. settingsrequest reads it, so it must run after
     * startLocationAlert has assigned it.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Request code handed to startResolutionForResult. The Activity compares it in
     * onActivityResult to recognise the settings dialog's answer.
     */
    public static final int REQUEST_CHECK_SETTINGS = 1;
    public Activity context;
    public static final String TAG = "StartLocationAlert";

    public GPSLocationTurnOnEvent(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    /**
     * Builds a fresh, unconnected client on each call. Its callbacks are this object, so they
     * toast on whatever Activity is current.
     */
    public GoogleApiClient getInstance() {

        return new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    @Override
    public void onConnected(Bundle bundle) {
        Toast.makeText(context, "Connected", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(context, "Connection Failed", Toast.LENGTH_SHORT).show();
        Log.e(TAG, connectionResult.toString()+" Error Message "+connectionResult.hashCode());
    }


    /**
     * Asks for high accuracy with a 30000 ms interval and a 5000 ms fastest interval.
     * setAlwaysShow(true) asks for the dialog to be offered each time the check fails.
     */
    public void settingsrequest() {
        Log.e("settingsrequest", "Comes");

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                // Only RESOLUTION_REQUIRED opens a dialog. SUCCESS and any other code fall to
                // default and do nothing.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Toast.makeText(context,"Location is Enabled",Toast.LENGTH_SHORT).show();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Launches the dialog from the stored Activity. If the intent cannot
                            // be sent, the error is only logged and the user sees nothing.
                            status.startResolutionForResult(context, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG, e.toString(), e);

                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Replaces the stored Activity, so later toasts and the dialog attach to the caller's screen.
     */
    public void startLocationAlert(Activity context) {
        this.context=context;
        if (googleApiClient != null) {
            // Disconnects the previous client before it is replaced, so repeated calls do not
            // leave older connections open.
            googleApiClient.disconnect();
        }
        googleApiClient=getInstance();

        if (googleApiClient != null) {

            googleApiClient.connect();

            // connect() returns before the connection completes, so right after it this check
            // usually finds the client still connecting. onConnected reports the real outcome
            // later.
            if (googleApiClient.isConnected()) {
                if (googleApiClient.hasConnectedApi(LocationServices.API)) {
                    Toast.makeText(context, "hasConnectedApi True", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context, "googleApiClient.hasConnectedApi(LocationServices.API) => False", Toast.LENGTH_SHORT).show();
                }
            } else if (googleApiClient.isConnecting()) {
            }

            // Runs without waiting for onConnected.
            settingsrequest();

        }
    }


}
