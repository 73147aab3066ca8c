package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.brarilix.app.ui.SignedInShell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the More page: a view's permissions asked before its action, the consents sent; the notification check and settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void grantedPermissionsLetTheActionRunAndAreSentThenNotificationsOffOpensTheirPage() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openPermissions(run);
            run.tap("allow");
            String[] asked = shadowOf(run.tab).getLastRequestedPermission().requestedPermissions;
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
            assertEquals(View.GONE, run.view("granted_note").getVisibility());

            // The user allows both on the system's dialog.
            shadowOf(run.tab.getApplication()).grantPermissions(asked);
            run.tab.onRequestPermissionsResult(shadowOf(run.tab).getLastRequestedPermission().requestCode, asked,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            SignedInShell.idle();
            assertEquals(View.VISIBLE, run.view("granted_note").getVisibility());
            assertTrue(PreferenceManager.getDefaultSharedPreferences(run.tab).getBoolean(Manifest.permission.READ_SMS, false));
            SignedInShell.await(() -> "true".equals(run.user.permissions.get(Manifest.permission.READ_SMS)));
            assertEquals("true", run.user.permissions.get(Manifest.permission.ACCESS_FINE_LOCATION));

            shadowOf((NotificationManager) run.tab.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
            run.tap("notify");
            assertTrue(SignedInShell.await(() -> run.shows("Turn on notifications")));
            assertEquals("", SignedInShell.unreadable(run.tab.getCurrentSubFragment().getView()));
            run.tap("settings");
            Intent settings = shadowOf(run.tab.getApplication()).getNextStartedActivity();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        }
    }

    @Test
    public void refusedPermissionsLeaveTheActionUndone() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openPermissions(run);
            run.tap("allow");
            String[] asked = shadowOf(run.tab).getLastRequestedPermission().requestedPermissions;
            // The user turns both down on the system's dialog.
            run.tab.onRequestPermissionsResult(shadowOf(run.tab).getLastRequestedPermission().requestCode, asked,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            SignedInShell.idle();
            assertEquals(View.GONE, run.view("granted_note").getVisibility());
            assertFalse(PreferenceManager.getDefaultSharedPreferences(run.tab).getBoolean(Manifest.permission.READ_SMS, false));
            assertFalse("true".equals(run.user.permissions.get(Manifest.permission.ACCESS_FINE_LOCATION)));
        }
    }

    /** More tab → App permissions, read at the screen's size. */
    private static void openPermissions(SignedInShell run) {
        run.startSignedIn();
        run.tapTab(4);
        run.tapText("App permissions");
        assertTrue(run.page(), run.awaitPage("/frag/permissions"));
        assertEquals("", SignedInShell.unreadable(run.tab.getCurrentSubFragment().getView()));
    }
}
