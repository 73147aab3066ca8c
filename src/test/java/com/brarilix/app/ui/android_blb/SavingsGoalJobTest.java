package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.SeekBar;

import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17: the create-goal page works out the contribution from frequency and months; a subscription card is picked. */
@RunWith(RobolectricTestRunner.class)
public class SavingsGoalJobTest {

    @Test
    public void frequencyAndMonthsSetTheContributionAndACardIsSelected() throws Exception {
        try (BlbJobRun run = new BlbJobRun()) {
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/goal", "PAGE_TITLE");
            run.click("Monthly");
            assertEquals("Monthly contribution", run.text("goal_contribution"));
            assertEquals("₹4000", run.text("dynamicContribution"));

            // The user drags the months bar to 6 and lets go.
            SeekBar months = run.tab.findViewById(in.rebase.app.R.id.divider_seek_bar_test);
            months.setProgress(6);
            shadowOf(months).getOnSeekBarChangeListener().onStopTrackingTouch(months);
            BlbJobRun.idle();
            assertEquals("6 months", run.text("goalMonths"));
            assertEquals("₹2000", run.text("dynamicContribution"));

            run.click("subscription_card_plus");
            assertEquals("Plus", run.text("subscription_selected"));
            assertEquals(Color.parseColor("#FD9801"), ((MaterialCardView) run.view("subscription_card_plus")).getStrokeColor());
            assertEquals(Color.TRANSPARENT, ((MaterialCardView) run.view("subscription_card_basic")).getStrokeColor());
        }
    }
}
