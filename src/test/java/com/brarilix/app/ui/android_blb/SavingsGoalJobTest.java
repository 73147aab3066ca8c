package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.google.android.material.card.MaterialCardView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The savings goal page (from Home) works out the contribution from frequency and months; a subscription card is picked; the goal is set. */
@RunWith(RobolectricTestRunner.class)
public class SavingsGoalJobTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // labels measured as drawn
    public void frequencyAndMonthsSetTheContributionAndACardIsSelected() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tap("home_goal");
            run.tap("Monthly");
            assertEquals("Monthly contribution", ((TextView) run.view("goal_contribution")).getText().toString());
            assertEquals("₹4000", ((TextView) run.view("dynamicContribution")).getText().toString());

            SeekBar months = run.tab.findViewById(in.rebase.app.R.id.divider_seek_bar_test);
            // The months bar's step labels, 0 to 12, are drawn at 12 sp or more, at least a space apart.
            List<Float> labels = new ArrayList<>();
            List<String> crowded = new ArrayList<>();
            float[] end = {Float.NEGATIVE_INFINITY};
            months.draw(new Canvas(Bitmap.createBitmap(months.getWidth(), months.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    labels.add(paint.getTextSize() / months.getResources().getDisplayMetrics().scaledDensity);
                    if (x - paint.measureText(text) / 2 - end[0] < paint.measureText(" ")) {
                        crowded.add(text);
                    }
                    end[0] = x + paint.measureText(text) / 2;
                }
            });
            assertEquals(13, labels.size());
            assertEquals(Collections.emptyList(), crowded);
            assertTrue(labels.toString(), Collections.min(labels) >= 12);
            // The user drags the months bar to 6 and lets go.
            months.setProgress(6);
            shadowOf(months).getOnSeekBarChangeListener().onStopTrackingTouch(months);
            SignedInShell.idle();
            assertEquals("6 months", ((TextView) run.view("goalMonths")).getText().toString());
            assertEquals("₹2000", ((TextView) run.view("dynamicContribution")).getText().toString());
            // Let go at 0 months: the label follows, the contribution stays.
            months.setProgress(0);
            shadowOf(months).getOnSeekBarChangeListener().onStopTrackingTouch(months);
            SignedInShell.idle();
            assertEquals("0 months", ((TextView) run.view("goalMonths")).getText().toString());
            assertEquals("₹2000", ((TextView) run.view("dynamicContribution")).getText().toString());

            run.tap("subscription_card_plus");
            assertEquals("Plus", ((TextView) run.view("subscription_selected")).getText().toString());
            assertEquals(Color.parseColor("#FD9801"), ((MaterialCardView) run.view("subscription_card_plus")).getStrokeColor());
            assertEquals(Color.TRANSPARENT, ((MaterialCardView) run.view("subscription_card_basic")).getStrokeColor());
        }
    }

    @Test
    public void theMonthsBarLetGoWithoutMovingKeepsTheMonthsItShows() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tap("home_goal");
            run.shown("goalMonths");
            SeekBar months = run.tab.findViewById(in.rebase.app.R.id.divider_seek_bar_test);
            shadowOf(months).getOnSeekBarChangeListener().onStartTrackingTouch(months);
            shadowOf(months).getOnSeekBarChangeListener().onStopTrackingTouch(months);
            SignedInShell.idle();
            assertEquals("3 months", ((TextView) run.view("goalMonths")).getText().toString());
        }
    }

    @Test
    public void theMonthsBarLetGoBelowItsMinimumGoesBackToIt() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            Path page = run.screens.toPath().resolve("frag/savings_goal.json");
            Files.writeString(page, Files.readString(page).replace("\"max\":12,", "\"max\":12,\"min\":2,"));
            run.startSignedIn();
            run.tap("home_goal");
            run.shown("goalMonths");
            SeekBar months = run.tab.findViewById(in.rebase.app.R.id.divider_seek_bar_test);
            months.setProgress(1);
            shadowOf(months).getOnSeekBarChangeListener().onStopTrackingTouch(months);
            SignedInShell.idle();
            assertEquals(2, months.getProgress());
            assertEquals("2 months", ((TextView) run.view("goalMonths")).getText().toString());
        }
    }

    @Test
    public void activateGoalKeepsTheMonthsFrequencyAndPlanAndHomeOpens() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tap("home_goal");
            // Served with the app's first frequency picked, what the form posts when no other is: Weekly, its share.
            String served = ((TextView) run.shown("goal_contribution")).getText() + " " + ((TextView) run.view("dynamicContribution")).getText();
            run.tap("Weekly");
            assertEquals(served, ((TextView) run.view("goal_contribution")).getText() + " " + ((TextView) run.view("dynamicContribution")).getText());
            SeekBar months = run.tab.findViewById(in.rebase.app.R.id.divider_seek_bar_test);
            months.setProgress(6);
            shadowOf(months).getOnSeekBarChangeListener().onStopTrackingTouch(months);
            SignedInShell.idle();
            run.tap("subscription_card_plus");
            // The page ends with the button, scrolled to at 320x470 and tapped by finger.
            LoanActionsTest.reached(run, "ACTIVATE_GOAL");
            SignedInShell.touch(run.view("ACTIVATE_GOAL"));
            assertTrue(run.page(), run.awaitPage("/frag/userHome/section/bottomNav"));
            assertEquals(List.of("/frag/savings_goal {\"months\":\"6\",\"frequency\":\"Weekly\",\"plan\":\"Plus\"}"), run.posts());
        }
    }

    @Test
    public void openedAgainTheBarWorksOutTheShareOfTheFrequencyShownPicked() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tap("home_goal");
            run.tap("Monthly");
            LoanActionsTest.reached(run, "ACTIVATE_GOAL");
            SignedInShell.touch(run.view("ACTIVATE_GOAL"));
            assertTrue(run.page(), run.awaitPage("/frag/userHome/section/bottomNav"));
            // Opened again: served with Weekly picked; the bar moved to 4 months shows a week's share of those months.
            run.tap("home_goal");
            assertEquals("Weekly contribution", ((TextView) run.shown("goal_contribution")).getText().toString());
            SeekBar months = run.tab.findViewById(in.rebase.app.R.id.divider_seek_bar_test);
            months.setProgress(4);
            shadowOf(months).getOnSeekBarChangeListener().onStopTrackingTouch(months);
            SignedInShell.idle();
            LocalDate today = LocalDate.now();
            assertEquals("₹" + 12000 / ChronoUnit.WEEKS.between(today, today.plusMonths(4)), ((TextView) run.view("dynamicContribution")).getText().toString());
            LoanActionsTest.reached(run, "ACTIVATE_GOAL");
            SignedInShell.touch(run.view("ACTIVATE_GOAL"));
            assertTrue(run.page(), run.awaitPage("/frag/userHome/section/bottomNav"));
            assertTrue(run.posts().toString(), run.posts().get(1).contains("{\"months\":\"4\",\"frequency\":\"Weekly\""));
        }
    }
}
