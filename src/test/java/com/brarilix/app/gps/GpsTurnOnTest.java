package com.brarilix.app.gps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.blockingflows.GPSTurnOnFlow;
import com.fenbelix.core.fragment.GenericDialog;

import in.rebase.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The GPS blocking flow: its dialog asks to turn location on, and the fixes that arrive are kept. */
@RunWith(RobolectricTestRunner.class)
public class GpsTurnOnTest {

    private SignedInShell shell;

    @Before
    public void setUp() throws Exception {
        shell = new SignedInShell();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shell.startSignedIn();
    }

    @After
    public void tearDown() {
        shell.close();
    }

    @Test
    public void theDialogAsksForLocationAndTheFixesAreKeptUntilGpsIsOn() throws Exception {
        TabActivity tab = shell.tab;
        LocationManager locationManager = (LocationManager) tab.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tab);
        GPSTurnOnFlow flow = new GPSTurnOnFlow(prefs, tab, tab.eventBus, tab.mClientConfigurationActiveRecord);

        assertTrue(flow.isPending());
        GenericDialog dialog = flow.buildFlowDialog();
        dialog.show();
        dialog.findViewById(R.id.positive_button).performClick();

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        SignedInShell.await(() -> prefs.getString("gps_last_enabled_time_set", null) != null);
        String kept = prefs.getString("gps_last_enabled_time_set", "");
        assertTrue(kept, kept.contains("12.9716") && kept.contains("77.5946"));

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SignedInShell.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertFalse(flow.isPending());
    }

    private static Location fix(double latitude, long minutesOn) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis() + minutesOn * 60 * 1000L);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + minutesOn * 60 * 1000_000_000L);
        return fix;
    }

    @Test
    public void aFixMoreThanTenMinutesAfterTheLastKeptOneIsKeptToo() throws Exception {
        TabActivity tab = shell.tab;
        LocationManager locationManager = (LocationManager) tab.getSystemService(Context.LOCATION_SERVICE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tab);
        GPSTurnOnFlow flow = new GPSTurnOnFlow(prefs, tab, tab.eventBus, tab.mClientConfigurationActiveRecord);
        flow.requestLocationUpdates();

        shadowOf(locationManager).simulateLocation(fix(12.9716, 0));
        SignedInShell.await(() -> prefs.getString("gps_last_enabled_time_set", "").contains("12.9716"));
        // Eleven minutes on (location_read_frequency is 10 minutes by default).
        prefs.edit().putLong("gps_last_enabled_time", System.currentTimeMillis() - 11 * 60 * 1000L).commit();
        shadowOf(locationManager).simulateLocation(fix(13.0827, 11));
        SignedInShell.await(() -> prefs.getString("gps_last_enabled_time_set", "").contains("13.0827"));

        String kept = prefs.getString("gps_last_enabled_time_set", "");
        assertTrue(kept, kept.contains("12.9716") && kept.contains("13.0827"));
    }

    @Test
    public void theFlowStopsListeningWhenItsActivityIsDestroyed() {
        LocationManager locationManager = (LocationManager) shell.tab.getSystemService(Context.LOCATION_SERVICE);
        GPSTurnOnFlow flow = new GPSTurnOnFlow(shell.prefs, shell.tab, shell.tab.eventBus, shell.tab.mClientConfigurationActiveRecord);
        flow.requestLocationUpdates();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().contains(flow));

        shell.controller.pause().stop().destroy();
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().contains(flow));
    }
}
