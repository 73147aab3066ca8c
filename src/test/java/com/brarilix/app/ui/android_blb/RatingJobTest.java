package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarilix.app.ui.SignedInShell;

import in.rebase.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Rewards tab's rating card (stars, submit to the back end) and the store page. */
@RunWith(RobolectricTestRunner.class)
public class RatingJobTest {

    @Test
    public void tappedStarsAreSentAsTheRatingThenTheCardThanksAndHides() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tapTab(3);
            run.tapText("Rate us");
            assertTrue(run.page(), run.awaitPage("/frag/rating"));
            assertEquals("", SignedInShell.unreadable(run.tab.getCurrentSubFragment().getView()));
            SignedInShell.touch(run.shown("unratedStar3"));
            // The row shows five stars apart, the first four picked.
            ViewGroup row = (ViewGroup) run.view("star_layout");
            List<Integer> stars = new ArrayList<>();
            for (int i = 0, right = -1; i < row.getChildCount(); i++) {
                if (row.getChildAt(i).isShown()) {
                    assertTrue(row.getChildAt(i).getLeft() > right);
                    right = row.getChildAt(i).getRight();
                    stars.add(shadowOf(((ImageView) row.getChildAt(i)).getDrawable()).getCreatedFromResId());
                }
            }
            int picked = R.drawable.rating_star_selected;
            assertEquals(Arrays.asList(picked, picked, picked, picked, R.drawable.rating_star), stars);
            assertTrue(run.shows("Good"));

            run.tap("rating_button_submit");
            SignedInShell.await(() -> !run.backend.ratings.isEmpty());
            assertEquals(Collections.singletonList("4"), run.backend.ratings);
            assertTrue(run.shows("Thank you for your feedback"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.GONE, run.view("user_rating_layout").getVisibility());

            run.tap("store");
            Intent store = shadowOf(run.tab).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().endsWith(run.tab.getPackageName()));
        }
    }

    @Test
    public void submitBeforeAnyStarSendsNothingThenAStarSendsIt() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tapTab(3);
            run.tapText("Rate us");
            assertTrue(run.page(), run.awaitPage("/frag/rating"));
            // A finger on Submit before any star does nothing; only the starred rating is sent.
            SignedInShell.touch(run.shown("rating_button_submit"));
            assertFalse(run.shows("Thank you for your feedback"));

            SignedInShell.touch(run.shown("unratedStar1"));
            SignedInShell.touch(run.shown("rating_button_submit"));
            SignedInShell.await(() -> !run.backend.ratings.isEmpty());
            assertEquals(Collections.singletonList("2"), run.backend.ratings);
        }
    }
}
