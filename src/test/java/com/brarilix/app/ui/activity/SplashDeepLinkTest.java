package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash keeps what a deep link of the launch names, for the shell to follow. */
@RunWith(RobolectricTestRunner.class)
public class SplashDeepLinkTest {

    private SharedPreferences launch(String link) {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.rebase.app.firebaseinitprovider");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aNotificationLinkIsKeptWithItsDataUri() {
        SharedPreferences prefs = launch("https://app.example/dl/offers?du=/frag/offers");
        assertEquals("offers", prefs.getString("NOTIFICATION_URI", null));
        assertEquals("offers", prefs.getString("NOTIFICATION_INTENT", null));
        assertEquals("/frag/offers", prefs.getString("NOTIFICATION_DATA_URI", null));
        assertEquals("DEFAULT", prefs.getString("ACTION", null));
    }

    @Test
    public void aPageLinkAndAFeatureLinkAreKept() {
        SharedPreferences prefs = launch("https://app.example/p?uri=app://reward/native/&dataUri=/frag/goldPage");
        assertEquals("app://reward/native/", prefs.getString("BLB_URI", null));
        assertEquals("/frag/goldPage", prefs.getString("BLB_DATA_URI", null));
        prefs = launch("https://app.example/b2f2?f=credit");
        assertEquals("B2F2_FEATURE", prefs.getString("DEEP_LINK", null));
        assertEquals("credit", prefs.getString("DEEP_LINK_SUB_PATH", null));
    }
}
