package com.fenbelix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void mainShellShowsTheFirstTabPage() {
        ActivityController<TestMainActivity> controller = Robolectric.buildActivity(TestMainActivity.class).setup();
        TestMainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getTabAdapter().getCurrentFragment());
        activity.setTitle("Loans");
        assertEquals("Loans", activity.getSupportActionBar().getTitle().toString());
    }
}
