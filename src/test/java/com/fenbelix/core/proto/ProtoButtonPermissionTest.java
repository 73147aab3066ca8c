package com.fenbelix.core.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProtoButtonPermissionTest {

    @Test
    public void aButtonNeedingAPermissionAsksForItAndClicksOnceItIsGranted() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            ProtoButton button = new ProtoButton(activity, null);
            button.setPermissions(Manifest.permission.CAMERA);
            AtomicInteger clicks = new AtomicInteger();
            button.setOnClickListener(v -> clicks.incrementAndGet());

            button.performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(200, request.requestCode);
            assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
            assertEquals(0, clicks.get());

            shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
            activity.onRequestPermissionsResult(200, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(1, clicks.get());
        }
    }
}
