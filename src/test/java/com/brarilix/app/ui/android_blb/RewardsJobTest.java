package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.AnimationDialogData;
import com.brarilix.app.ui.android_blb.view.AnimationDialog;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** From the Rewards tab: the gift gold timer, the spin wheel whose reward the back end credits, and the free gold its points buy. */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aSpinFromTheRewardsTabIsCreditedOnceAndItsPointsBuyFreeGold() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tapTab(3);
            run.tapText("Spin and win");
            assertTrue(run.page(), run.awaitPage("/frag/spin"));
            run.tap("start_gift");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("00:02", ((TextView) run.view("gift_timer")).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, run.view("gift_button").getVisibility());
            assertEquals(View.GONE, run.view("gift_timer").getVisibility());
            assertEquals("", SignedInShell.unreadable(run.tab.getCurrentSubFragment().getView()));

            // A second tap while the wheel turns is one tap too many: the spin is credited once.
            View spin = (View) SignedInShell.find(run.tab.getWindow().getDecorView(), "SPIN").getParent();
            SignedInShell.touch(spin);
            SignedInShell.touch(spin);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(SignedInShell.await(() -> run.shows("You have 50 reward points")));
            assertEquals(50, run.user.rewardPoints);

            run.tapText("Get free gold");
            assertTrue(run.page(), run.awaitPage("/frag/gold_bought/section/"));
            JsonObject gold = run.backend.goldOrders.get(run.user.userId).get(0);
            assertEquals("PAID", gold.get("customer_order_status").getAsString());
            assertEquals(50 / 6.0, gold.get("goldQuantity").getAsDouble(), 0.01);
            assertEquals(0, run.user.rewardPoints);
        }
    }

    @Test
    public void theRewardDialogShowsAgainAfterTheScreenTurns() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            // The dialog's animations, as if fetched before (no CDN is reachable here).
            LottieComposition blank = LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
            LottieCompositionCache.getInstance().put("url_https://cdn.example/images/app/reward_images/confetti.json", blank);
            LottieCompositionCache.getInstance().put("url_https://cdn.example/images/app/reward_images/celebration_animation.json", blank);
            AnimationDialogData data = new AnimationDialogData();
            data.setTitle("You won 5 coins");
            data.setButtonText("See rewards");
            data.setAnimationUrl("https://cdn.example/images/app/reward_images/celebration_animation.json");
            new AnimationDialog(run.tab, "5", data).show(run.tab.getSupportFragmentManager(), AnimationDialog.TAG);
            SignedInShell.idle();
            run.controller.recreate();
            TabActivity turned = run.controller.get();
            SignedInShell.idle();
            AnimationDialog shown = (AnimationDialog) turned.getSupportFragmentManager().findFragmentByTag(AnimationDialog.TAG);
            assertTrue(SignedInShell.find(shown.getView(), "You won 5 coins") != null);
            assertTrue(SignedInShell.texts(shown.getView()).contains("See rewards"));
        }
    }

    @Test
    public void freeGoldAskedForWithNoPointsIsRefused() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tapTab(3);
            assertTrue(SignedInShell.await(() -> run.shows("No rewards yet.")));
            assertEquals("", SignedInShell.unreadable(run.tab.getCurrentSubFragment().getView()));
            run.tapText("Get free gold");
            assertTrue(SignedInShell.await(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals("/reward_details/", run.page());
            assertTrue(run.backend.goldOrders.getOrDefault(run.user.userId, java.util.List.of()).isEmpty());
        }
    }
}
