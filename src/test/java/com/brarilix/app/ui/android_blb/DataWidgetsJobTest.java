package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An auto-refreshing part follows the back end; late-loaded parts replace their placeholders, or show their error part. */
@RunWith(RobolectricTestRunner.class)
public class DataWidgetsJobTest {

    /** The server's gold price part, which the page refreshes. */
    private static String price(String price) {
        return "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"gold_price\",\"text\":\"Gold: " + price
                + "/g\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"}";
    }

    @Test
    public void priceRefreshesFromTheServerAndAsyncPartsReplaceTheirPlaceholders() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.page("/blb_jobs/gold_price", price("6000"));
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/widgets", "PAGE_TITLE");
            assertEquals("Gold: 6000/g", ((TextView) run.view("gold_price")).getText().toString());
            assertTrue(run.shows("Loading offers"));

            run.page("/blb_jobs/gold_price", price("6125"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            SignedInShell.await(() -> run.shows("Gold: 6125/g") && run.shows("Gold at 2% off") && run.shows("News unavailable"));
            assertEquals("Gold: 6125/g", ((TextView) run.view("gold_price")).getText().toString());
            assertTrue(run.shows("Gold at 2% off this week"));
            assertTrue(run.shows("News unavailable"));
            assertTrue(!run.shows("Loading offers") && !run.shows("Loading news"));
        }
    }
}
