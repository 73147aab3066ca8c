package com.brarilix.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.location.callbacks.GpsLocationFetcher;
import app.location.callbacks.GpsSettingsSuccessListener;
import local.backend.SignedInShell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The location capture flow started by a page action: the network fix goes to the server under the flow's name. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    private SignedInShell shell;

    @Before
    public void setUp() throws Exception {
        shell = new SignedInShell();
    }

    @After
    public void tearDown() {
        shell.close();
    }

    @Test
    public void theNetworkFixIsSentUnderTheFlowsName() throws Exception {
        LocationManager locationManager = (LocationManager) shell.tab.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(19.076);
        fix.setLongitude(72.8777);
        shadowOf(locationManager).simulateLocation(fix);

        LocationUtils.INSTANCE.setShowWaitDialog(true);
        LocationUtils.INSTANCE.setName("kyc_geo");
        LocationUtils.INSTANCE.start(shell.tab);
        // Play services cannot answer the settings check here; the test gives its success.
        new GpsSettingsSuccessListener(new GpsLocationFetcher(LocationUtils.INSTANCE, "kyc_geo", 0)).onSuccess(null);

        SignedInShell.await(() -> !shell.backend.locations.isEmpty(), 20000);
        assertEquals("19.076", shell.backend.locations.get(0).get("latitude"));
        assertEquals("72.8777", shell.backend.locations.get(0).get("longitude"));
        assertEquals("kyc_geo", shell.backend.locations.get(0).get("provider"));
        SignedInShell.await(() -> !LocationUtils.INSTANCE.waitDialog.isShowing(), 3000);
        assertTrue(!LocationUtils.INSTANCE.waitDialog.isShowing());
    }
}
