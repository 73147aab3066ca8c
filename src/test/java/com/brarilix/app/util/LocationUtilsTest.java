package com.brarilix.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.location.callbacks.GpsLocationFetcher;
import app.location.callbacks.GpsSettingsSuccessListener;

import com.brarilix.app.ui.SignedInShell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location capture flow started by a page action: the network fix goes to the server, whose answer opens the next page. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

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
    public void theNetworkFixIsSentUnderTheFlowsNameAndTheAnswerOpens() throws Exception {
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

        SignedInShell.await(() -> !shell.backend.users.get(shell.user.userId).locations.isEmpty());
        assertEquals("kyc_geo 19.076,72.8777", shell.backend.users.get(shell.user.userId).locations.get(0));
        SignedInShell.await(() -> !LocationUtils.INSTANCE.waitDialog.isShowing());
        assertTrue(!LocationUtils.INSTANCE.waitDialog.isShowing());
    }
}
