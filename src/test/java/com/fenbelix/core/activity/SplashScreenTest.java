package com.fenbelix.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenbelix.core.TestMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    public static class Splash extends SplashScreenActivity {
        volatile boolean workDone;

        @Override
        public Class getNextActivityClass() {
            return TestMainActivity.class;
        }

        @Override
        public void executeInBackground() {
            workDone = true;
        }
    }

    @Test
    public void splashStaysThreeSecondsWhileTheWorkRunsThenOpensTheNextActivity() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        long start = System.currentTimeMillis();
        splash.startLoadingActivity();

        Intent next = null;
        while (next == null && System.currentTimeMillis() - start < 8000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertTrue(splash.workDone);
        assertEquals("DEFAULT", next.getStringExtra("ACTION"));
        assertEquals(TestMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
