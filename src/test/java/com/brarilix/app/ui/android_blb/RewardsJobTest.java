package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: the gift gold timer, and the spin wheel whose reward the back end credits before the rewards page opens. */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {

    @Test
    public void giftTimerUncoversItsButtonAndASpinIsCreditedThenShowsTheRewards() throws Exception {
        try (BlbJobRun run = new BlbJobRun()) {
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/spin", "PAGE_TITLE");
            run.click("start_gift");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("00:02", run.text("gift_timer"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, run.view("gift_button").getVisibility());
            assertEquals(View.GONE, run.view("gift_timer").getVisibility());

            View spin = (View) BlbJobRun.find(run.tab.getWindow().getDecorView(), "SPIN").getParent();
            spin.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            BlbJobRun.await(() -> run.shows("Rewards"));
            assertEquals(50, run.backend.users.get("7").rewardPoints);
            assertTrue(run.shows("Rewards"));
        }
    }
}
