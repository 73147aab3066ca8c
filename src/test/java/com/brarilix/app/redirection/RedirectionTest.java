package com.brarilix.app.redirection;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.SplashScreenActivity;
import com.brarilix.app.ui.activity.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Where the main shell sends a signed-in user, through the redirection manager's helper and preferences. */
@RunWith(RobolectricTestRunner.class)
public class RedirectionTest {

    private SignedInShell shell;

    @Before
    public void setUp() throws Exception {
        shell = new SignedInShell();
        shell.startSignedIn();
    }

    @After
    public void tearDown() {
        shell.close();
    }

    private String page() {
        return String.valueOf(shell.tab.getCurrentSubFragment().getArguments());
    }

    @Test
    public void aStoredLinkIsFollowedOnceThenTheServerNamesTheNextStage() throws Exception {
        TabActivity tab = shell.tab;
        SharedPreferences prefs = tab.redirectionManager.prefs;
        prefs.edit().putBoolean("pin_given", true).putString("APPSFLYER_BLB_URI", "app://reward/native/")
                .putString("APPSFLYER_BLB_DATA_URI", "/frag/goldPage").commit();
        tab.redirectForUser();
        assertTrue(page(), shell.awaitPage("/frag/goldPage"));
        assertNull(prefs.getString("APPSFLYER_BLB_URI", null));

        // With no link left, the server is asked for the user's next stage: home.
        tab.redirectForUser();
        assertTrue(page(), shell.awaitPage("/frag/userHome/section/bottomNav"));
    }

    @Test
    public void aPageLinkTheAppWasOpenedWithIsFollowedOnce() throws Exception {
        // The splash keeps the page a link names when it opens the app.
        Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/p?uri=app://reward/native/&dataUri=/frag/goldPage"))).setup();
        SharedPreferences prefs = shell.tab.redirectionManager.prefs;
        prefs.edit().putBoolean("pin_given", true).commit();
        shell.tab.redirectForUser();
        assertTrue(page(), shell.awaitPage("/frag/goldPage"));
        assertNull(prefs.getString("BLB_URI", null));
    }
}
