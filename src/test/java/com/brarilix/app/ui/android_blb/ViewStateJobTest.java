package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18: the signed-in start (default page, then the stage the back end names) and a page's view, preference and page actions. */
@RunWith(RobolectricTestRunner.class)
public class ViewStateJobTest {

    @Test
    public void actionsChangeViewsAPreferenceAndThePageAndBackReturns() throws Exception {
        try (BlbJobRun run = new BlbJobRun()) {
            // call_default_page asked the back end for the user's stage (get_request) and opened home.
            assertTrue(run.shows(BlbJobRun.HOME));

            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/state", "PAGE_TITLE");
            ((EditText) run.view("pan_input")).setText("ABC");
            run.click("check");
            assertFalse(run.view("next_button").isEnabled());
            assertEquals("Enter a valid PAN", ((EditText) run.view("pan_input")).getError().toString());
            BlbJobRun.await(() -> run.view("arrow").getRotation() == 180f);
            assertEquals(180f, run.view("arrow").getRotation(), 0f);

            run.click("refresh");
            BlbJobRun.await(() -> run.view("pan_input") != null && ((EditText) run.view("pan_input")).getText().length() == 0);
            assertTrue(run.view("next_button").isEnabled());

            run.click("details");
            BlbJobRun.await(() -> run.shows("Why we ask for PAN"));
            run.click("back");
            BlbJobRun.await(() -> run.shows("Your PAN"));
            assertTrue(run.shows("Your PAN"));

            // The classic look is a preference; the app then redraws in the other theme.
            run.click("theme");
            assertFalse(PreferenceManager.getDefaultSharedPreferences(run.tab).getBoolean("is_olyv_app", true));
        }
    }
}
