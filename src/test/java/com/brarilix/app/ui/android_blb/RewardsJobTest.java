package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gift gold timer, and the spin wheel whose reward the back end credits before the rewards page opens. */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {

    @Test
    public void giftTimerUncoversItsButtonAndASpinIsCreditedThenShowsTheRewards() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/spin", "PAGE_TITLE");
            run.tap("start_gift");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("00:02", ((TextView) run.view("gift_timer")).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, run.view("gift_button").getVisibility());
            assertEquals(View.GONE, run.view("gift_timer").getVisibility());

            View spin = (View) SignedInShell.find(run.tab.getWindow().getDecorView(), "SPIN").getParent();
            spin.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            SignedInShell.await(() -> run.shows("Rewards"));
            assertEquals(50, run.user.rewardPoints);
            assertTrue(run.shows("Rewards"));
        }
    }
}
