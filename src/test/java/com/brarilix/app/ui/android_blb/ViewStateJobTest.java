package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;

import com.brarilix.app.ui.SignedInShell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in start (default page, then the stage the back end names) and a page's view, preference and page actions. */
@RunWith(RobolectricTestRunner.class)
public class ViewStateJobTest {

    @Test
    public void actionsChangeViewsAPreferenceAndThePageAndBackReturns() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            // call_default_page asked the back end for the user's stage (get_request) and opened home.
            assertEquals("/frag/userHome/section/bottomNav", run.page());

            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/state", "PAGE_TITLE");
            ((EditText) run.view("pan_input")).setText("ABC");
            run.tap("check");
            assertFalse(run.view("next_button").isEnabled());
            assertEquals("Enter a valid PAN", ((EditText) run.view("pan_input")).getError().toString());
            SignedInShell.await(() -> run.view("arrow").getRotation() == 180f);
            assertEquals(180f, run.view("arrow").getRotation(), 0f);

            run.tap("refresh");
            SignedInShell.await(() -> run.view("pan_input") != null && ((EditText) run.view("pan_input")).getText().length() == 0);
            assertTrue(run.view("next_button").isEnabled());

            run.tap("details");
            SignedInShell.await(() -> run.shows("Why we ask for PAN"));
            run.tap("back");
            SignedInShell.await(() -> run.shows("Your PAN"));
            assertTrue(run.shows("Your PAN"));

            // The classic look is a preference; the app then redraws in the other theme.
            run.tap("theme");
            assertFalse(PreferenceManager.getDefaultSharedPreferences(run.tab).getBoolean("is_olyv_app", true));
        }
    }
}
