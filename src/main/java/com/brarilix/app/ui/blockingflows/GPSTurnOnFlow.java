/*
 * Blocking flow that asks the user to turn on GPS and, as a location listener, saves sampled
 * locations in shared preferences. isPending, which canShow also uses, first requests network and
 * GPS updates and then reports whether the GPS provider is off. The dialog's button starts the
 * location alert and requests updates again, and onProviderEnabled dismisses the dialog once a
 * provider comes on. onLocationChanged saves a location only after the configured interval has
 * passed since the last save, and the activity's destroy event removes the listener.
 */
package com.brarilix.app.ui.blockingflows;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.gps.GPSLocationTurnOnEvent;
import com.brarilix.app.gps.GpsLocationItemWrapper;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

import java.util.Date;

import javax.inject.Inject;

public class GPSTurnOnFlow extends BaseBlockingFlow  implements LocationListener {

  public ForegroundServiceNotificationUtil foregroundServiceNotificationUtil;
  /**
   * Default read interval in minutes; onLocationChanged multiplies it by 60,000, so 10 becomes
   * 600,000 ms.
   */
  private static long GPS_CHECK_TIME_IN_MILLIS = 10;
  public LocationManager locationManager;
  /**
   * Epoch milliseconds of the last saved location, mirrored in the "gps_last_enabled_time"
   * preference.
   */
  private long gpsLastEnabledTimestamp = 0;
  public SharedPreferences mSharedPreferences;
  @Inject public TabActivity mActivity;
  public HeaderDialog dialog=null;
  @Inject public EventBus eventBus;
  @Inject public ClientConfigurationActiveRecord clientConfigurationActiveRecord;

  @Inject public GPSTurnOnFlow(SharedPreferences mSharedPreferences, TabActivity mActivity) {
    this.foregroundServiceNotificationUtil = new ForegroundServiceNotificationUtil();
    this.mSharedPreferences = mSharedPreferences;
    this.mActivity = mActivity;
    // At construction the field is always 0, so this always loads the saved time, or 0 when none
    // has been saved.
    if(gpsLastEnabledTimestamp==0) {
      gpsLastEnabledTimestamp = this.mSharedPreferences.getLong("gps_last_enabled_time", 0);
    }

    this.locationManager = (LocationManager) this.mActivity.getSystemService(Context.LOCATION_SERVICE);
    // The updates this flow asks for end with its activity, so the location manager keeps neither
    // the flow nor the activity after it is destroyed.
    this.mActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
      @Override public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) locationManager.removeUpdates(GPSTurnOnFlow.this);
      }
    });
  }


  public GPSTurnOnFlow(SharedPreferences mSharedPreferences,
      TabActivity mActivity, EventBus eventBus,
                               ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    this(mSharedPreferences,mActivity);
    this.eventBus = eventBus;
    this.clientConfigurationActiveRecord = clientConfigurationActiveRecord;

  }

  /**
   * Saves the current time as the new last-saved time and appends the location to the JSON wrapper
   * kept under "gps_last_enabled_time_set", creating an empty wrapper the first time. Both keys go
   * through one editor, and apply() writes them asynchronously.
   */
  private void logLocation(Location location) {
    Date date = new Date();
    Gson gson = new Gson();
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    gpsLastEnabledTimestamp = date.getTime();
    editor.putLong("gps_last_enabled_time",gpsLastEnabledTimestamp);
    String string = mSharedPreferences.getString("gps_last_enabled_time_set",null);
    GpsLocationItemWrapper item ;
    if(string == null){
      item = new GpsLocationItemWrapper();
    }else {
      item = gson.fromJson(string,GpsLocationItemWrapper.class);
    }
    item.addLocation(location);
    editor.putString("gps_last_enabled_time_set",gson.toJson(item));
    editor.apply();
  }
  @Override
  public GenericDialog buildFlowDialog() {
    // The dialog is kept in a field so onProviderEnabled can dismiss it.
    dialog = ((BaseDialogManager) mActivity.getDialogManager()).createDefaultHeaderDialog();
    dialog.setTitle(R.string.gps_title);
    dialog.setMessage(R.string.gps_message);
    dialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);
    dialog.getWindow().setBackgroundDrawable( mActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
    dialog.setPositiveButtonText(R.string.gps_button);
    // drawable resource id of the dialog icon
    dialog.setIcon(2131230875);
    dialog.setCancelable(false);
    dialog.setPositiveButtonOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Log.e("buildFlowDialog", "onClick");
        GPSLocationTurnOnEvent event = new GPSLocationTurnOnEvent(mActivity);
        event.startLocationAlert(event.getContext());
        requestLocationUpdates();
      }
    });
    return dialog;
  }

  @Override
  public boolean canShow() {
    return isPending();
  }

  @Override
  public boolean isPending() {
    // Registers for updates as a side effect every time the pending state is checked. The flow
    // then counts as pending while the GPS provider is disabled, whatever the network provider's
    // state.
    requestLocationUpdates();
    return !locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER);
  }

   @Override
  public void refreshFlowDialog() {}


  @Override
  public void onLocationChanged(Location location) {
    Date date = new Date();
    // Example: a configured value of 5 gives 5*60*1000 = 300,000 ms, so a location arriving 4
    // minutes after the last save is dropped and one arriving after 6 minutes is saved.
    long checkTimeInMillis = clientConfigurationActiveRecord.getLongValue("location_read_frequency",GPS_CHECK_TIME_IN_MILLIS);
    checkTimeInMillis = checkTimeInMillis*60*1000L;
    // Re-reads the time from preferences rather than from the field, so the stored preference
    // decides.
    gpsLastEnabledTimestamp = mSharedPreferences.getLong("gps_last_enabled_time", 0);
    if(date.getTime() - gpsLastEnabledTimestamp > checkTimeInMillis) {
      logLocation(location);
    }
  }

  public void onProviderEnabled(String provider) {

    // Enabling any provider, network included, closes the dialog if it is on screen.
    if(dialog!=null && dialog.isShowing()) {
      dialog.dismiss();
    }


  }

  public void onProviderDisabled(String provider) {
    // not implemented
  }

  public void onStatusChanged(String provider, int status, Bundle extras) {
    // not implemented
  }
  /**
   * Request starting updates
   */
  public void requestLocationUpdates() {
    if(locationManager!=null) {
      // Returns without requesting when neither coarse nor fine location permission is granted;
      // either one is enough to go on.
      if (ContextCompat.checkSelfPermission(mActivity,
          Manifest.permission.ACCESS_COARSE_LOCATION)
          !=  PackageManager.PERMISSION_GRANTED
          &&
          ContextCompat.checkSelfPermission(mActivity,
              Manifest.permission.ACCESS_FINE_LOCATION)
              !=  PackageManager.PERMISSION_GRANTED) {
        return;
      }
      try {
        // Network updates come at most every 35,000 ms or 10 m of movement, delivered on the main
        // thread.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 35000, 10, this, Looper.getMainLooper());
        // GPS updates are requested on Android 12 (S) and later, or on earlier versions when fine
        // location is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            || ContextCompat.checkSelfPermission(mActivity,
            Manifest.permission.ACCESS_FINE_LOCATION)
            ==  PackageManager.PERMISSION_GRANTED) {
          locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 35000, 10, this, Looper.getMainLooper());
        }
      }catch(Exception e){
        // A failed request is only logged; isPending still reports the GPS provider state.
        Log.e("GPSTurnOnFlow", "requestLocationUpdates failed", e);
      }
    }
  }


}
