package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The savings goal page (from Home) works out the contribution from frequency and months; a subscription card is picked. */
@RunWith(RobolectricTestRunner.class)
public class SavingsGoalJobTest {

    @Test
    public void frequencyAndMonthsSetTheContributionAndACardIsSelected() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tap("home_goal");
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
}
