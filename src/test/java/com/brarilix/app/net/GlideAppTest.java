package com.brarilix.app.net;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideAppTest {

    @Test
    public void glideHandsOutTheAppsRequestManagersAndRequests() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlideRequests requests = GlideApp.with(activity);
        assertTrue(requests.load("http://localhost/logo.png") instanceof GlideRequest);
    }
}
