package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.google.android.material.card.MaterialCardView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The create-goal page works out the contribution from frequency and months; a subscription card is picked. */
@RunWith(RobolectricTestRunner.class)
public class SavingsGoalJobTest {

    @Test
    public void frequencyAndMonthsSetTheContributionAndACardIsSelected() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            // A goal starts the day it is created.
            run.page("/blb_jobs/goal", Files.readString(Path.of("src/test/screens/blb_jobs/goal.json")).replace("{today}", LocalDate.now().toString()));
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/goal", "PAGE_TITLE");
            run.tap("Monthly");
            assertEquals("Monthly contribution", ((TextView) run.view("goal_contribution")).getText().toString());
            assertEquals("₹4000", ((TextView) run.view("dynamicContribution")).getText().toString());

            // The user drags the months bar to 6 and lets go.
            SeekBar months = run.tab.findViewById(in.rebase.app.R.id.divider_seek_bar_test);
            months.setProgress(6);
            shadowOf(months).getOnSeekBarChangeListener().onStopTrackingTouch(months);
            SignedInShell.idle();
            assertEquals("6 months", ((TextView) run.view("goalMonths")).getText().toString());
            assertEquals("₹2000", ((TextView) run.view("dynamicContribution")).getText().toString());

            run.tap("subscription_card_plus");
            assertEquals("Plus", ((TextView) run.view("subscription_selected")).getText().toString());
            assertEquals(Color.parseColor("#FD9801"), ((MaterialCardView) run.view("subscription_card_plus")).getStrokeColor());
            assertEquals(Color.TRANSPARENT, ((MaterialCardView) run.view("subscription_card_basic")).getStrokeColor());
        }
    }
}
