package com.brarilix.app.util;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.activity.BaseDialogManager;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.Executor;

import app.location.callbacks.DialogRetryRunnable;
import app.location.callbacks.GpsLocationFetcher;
import app.location.callbacks.GpsSettingsSuccessListener;
import app.location.callbacks.InitialLocationPermissionListener;
import app.location.callbacks.ResolutionFailureListener;
import app.location.callbacks.UrlRedirectResponseListener;
import app.location.callbacks.VolleyErrorLogger;

/**
 * Captures the device's network location and sends it to the server, which answers with the
 * redirect to show next. Steps: coarse location permission, location settings check (a
 * resolvable failure asks the user, result code 1001 to TabActivity), last known or fresh
 * network fix, then the send. One shared instance; name tells the server which flow asked.
 */
public final class LocationUtils {

    public static final LocationUtils INSTANCE = new LocationUtils();
    public static LocationUtils instance = INSTANCE;

    /** Server path the location is posted to, under /users/{id}. */
    public static final String SEND_LOCATION_URI = "/location/";

    public TabActivity activity;
    public boolean showWaitDialog;
    public String name = "geo_location";
    public Dialog waitDialog;
    public LocationManager locationManager;
    public Executor executor;

    public interface onGpsListener {
        void fetchLocation(boolean gps);
    }

    /**
     * The single network update asked for below API 30.
     */
    public static class NetworkLocationListener implements LocationListener {
        public final LocationUtils locationUtils;
        public final String provider;
        public final int retryCount;

        public NetworkLocationListener(LocationUtils locationUtils, String provider, int retryCount) {
            this.locationUtils = locationUtils;
            this.provider = provider;
            this.retryCount = retryCount;
        }

        @Override
        public void onLocationChanged(Location location) {
            locationUtils.sendLocation(provider, location, retryCount);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    public void setShowWaitDialog(boolean showWaitDialog) {
        this.showWaitDialog = showWaitDialog;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void start(TabActivity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (showWaitDialog && (waitDialog == null || !waitDialog.isShowing())) {
            waitDialog = ((BaseDialogManager) activity.getDialogManager()).createWaitDialog();
            waitDialog.show();
        }
        activity.getPermissionHelper().requestPermissions(activity,
                new InitialLocationPermissionListener(this), Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Checks the location settings; when they allow it, the fix is fetched.
     */
    public void requestLocation(String provider, int retryCount) {
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build();
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(activity)
                .checkLocationSettings(settingsRequest);
        task.addOnSuccessListener(new GpsSettingsSuccessListener(new GpsLocationFetcher(this, provider, retryCount)));
        task.addOnFailureListener(new ResolutionFailureListener(this));
    }

    /**
     * Posts the fix with the flow's name; a missing fix is tried again while the wait dialog shows.
     */
    public void sendLocation(String provider, Location location, int retryCount) {
        if (location == null) {
            FirebaseCrashlytics.getInstance().log("location is null and retry count " + retryCount);
            new Handler(Looper.getMainLooper()).postDelayed(new DialogRetryRunnable(this, retryCount + 1), 5000);
            return;
        }
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest();
        request.uri = Uri.parse(SEND_LOCATION_URI + name).buildUpon()
                .appendQueryParameter("provider", provider)
                .appendQueryParameter("latitude", String.valueOf(location.getLatitude()))
                .appendQueryParameter("longitude", String.valueOf(location.getLongitude()))
                .appendQueryParameter("accuracy", String.valueOf(location.getAccuracy()))
                .appendQueryParameter("time", String.valueOf(location.getTime()))
                .build().toString();
        activity.customRequestHandler.schedulePostRequest(request,
                new UrlRedirectResponseListener(this), VolleyErrorLogger.INSTANCE);
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
