package com.fenbelix.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;

import java.util.concurrent.ExecutorService;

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
            return TabActivity.class;
        }

        @Override
        public void executeInBackground() {
            workDone = true;
        }
    }

    @Test
    public void splashRunsTheWorkThenOpensTheNextActivity() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.startLoadingActivity();
        assertTrue(SignedInShell.await(() -> splash.workDone));
        // The splash pads its time to 3 s with a sleep on its executor; an interrupt ends the pad early.
        ((ExecutorService) splash.mExecutor).shutdownNow();

        assertTrue(SignedInShell.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("DEFAULT", next.getStringExtra("ACTION"));
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
