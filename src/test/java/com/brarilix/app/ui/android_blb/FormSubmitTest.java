package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.rebase.app.R;

/** The submit_form_data action checks the page's fields, posts them (a searchable spinner's the item picked), and opens the page the server names. */
@RunWith(RobolectricTestRunner.class)
public class FormSubmitTest {

    @Test
    public void aFormIsCheckedThenPostedAndTheAnswerPageGetsTheValues() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            SupportJobTest.openHelp(run);
            run.tap("help_account");
            run.tap("to_form");
            EditText name = (EditText) run.shown("full_name");
            run.tap("form_submit");
            TextView error = (TextView) run.shown("input_text_validation");
            assertEquals("", SignedInShell.unreadable((View) error.getParent()));
            assertEquals("Please enter your name", error.getText().toString());
            assertNull(run.backend.blb.posts.get(run.user.userId));

            name.setText("Asha Rao");
            ((CheckBox) run.shown("agree_terms")).setChecked(true);
            run.tap("form_submit");
            // the post waits in words
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString().startsWith("Please wait"));
            assertNotNull(run.shown("saved_title"));
            String[] post = run.backend.blb.posts.get(run.user.userId).get(0).split(" ", 2);
            assertEquals("/frag/submit_details", post[0]);
            JsonObject sent = JsonParser.parseString(post[1]).getAsJsonObject();
            assertEquals("Asha Rao", sent.get("full_name").getAsString());
            assertEquals("true", sent.get("agree_terms").getAsString());
            assertTrue(run.page(), run.page().startsWith("/frag/details_saved/") && run.page().contains("full_name=Asha Rao"));
        }
    }

    @Test
    public void aPostThatFailsClosesItsWaitAndTheFormCanBeSentAgain() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            SupportJobTest.openHelp(run);
            run.tap("help_account");
            run.tap("to_form");
            ((EditText) run.shown("full_name")).setText("Asha Rao");
            ((CheckBox) run.shown("agree_terms")).setChecked(true);
            // the server cannot be reached
            run.backend.close();
            run.tap("form_submit");
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(SignedInShell.await(() -> !wait.isShowing()));
            assertTrue(run.view("form_submit").isEnabled());
        }
    }

    @Test
    public void theItemPickedFromASearchedListIsPosted() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/frag/pick_city", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"CUSTOM_SEARCH_SPINNER\",\"id\":\"city\",\"title\":\"Select City\",\"items\":\"Pune,Delhi,Goa\",\"layout_width\":\"-1\",\"layout_height\":\"-2\"},"
                    + "{\"component_view_type\":\"BUTTON_VIEW\",\"id\":\"form_submit\",\"text\":\"Save\",\"uri\":\"app://reward/action/\",\"dataUri\":\"/submit_form_data/frag/submit_details\","
                    + "\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#2E7D32\"},\"layout_width\":\"-1\"}]}]");
            View city = run.open("app://reward/native/botNavPos=Hidden", "/frag/pick_city", "city");
            long now = SystemClock.uptimeMillis();
            city.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            SignedInShell.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView list = dialog.findViewById(R.id.listItems);
            ((EditText) dialog.findViewById(R.id.edit_text_dropbox)).setText("Go");
            assertTrue(SignedInShell.await(() -> list.getAdapter().getCount() == 1));
            list.performItemClick(list.getChildAt(0), 0, 0);
            SignedInShell.idle();

            run.tap("form_submit");
            assertTrue(SignedInShell.await(() -> run.posts().size() == 1));
            JsonObject sent = JsonParser.parseString(run.posts().get(0).split(" ", 2)[1]).getAsJsonObject();
            assertEquals("Goa", sent.get("Select City").getAsString());
        }
    }

    @Test
    public void anAmountHoldingOnlyAPointIsRefusedInWordsAndNotPosted() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/frag/loan_amount", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"AUTO_COMPLETE_EDIT_TEXT_VIEW\",\"id\":\"amount\",\"hint\":\"Amount\",\"inputType\":8194,\"maxIntValueValidation\":50000,"
                    + "\"hintTextSize\":\"16\",\"textSize\":\"16\",\"fontFamily\":\"font/poppins_regular\",\"textFontWeight\":\"400\",\"hintFontFamily\":\"font/poppins_regular\",\"hintFontWeight\":\"400\",\"layout_width\":\"-1\"},"
                    + "{\"component_view_type\":\"BUTTON_VIEW\",\"id\":\"form_submit\",\"text\":\"Save\",\"uri\":\"app://reward/action/\",\"dataUri\":\"/submit_form_data/frag/submit_details\","
                    + "\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#2E7D32\"},\"layout_width\":\"-1\"}]}]");
            EditText amount = (EditText) run.open("app://reward/native/botNavPos=Hidden", "/frag/loan_amount", "amount");
            amount.setText(".");
            run.tap("form_submit");
            assertTrue(run.shows("Value should be smaller than 50000"));
            assertTrue(run.posts().isEmpty());
        }
    }

    @Test
    public void theDateTheCalendarOpensOnIsPostedWhenNoneIsTapped() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/frag/pay_date", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"CUSTOMISED_CALENDAR\",\"id\":\"pay_date\",\"dateFormat\":\"dd-MM-yyyy\",\"minDate\":\"01-06-2026\",\"maxDate\":\"30-06-2026\","
                    + "\"selectedDate\":\"15-06-2026\",\"selectedDateColor\":\"#2E7D32\",\"calendarDatePropertiesList\":[],\"layout_width\":\"-1\",\"layout_height\":\"-2\"},"
                    + "{\"component_view_type\":\"BUTTON_VIEW\",\"id\":\"form_submit\",\"text\":\"Save\",\"uri\":\"app://reward/action/\",\"dataUri\":\"/submit_form_data/frag/submit_details\","
                    + "\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#2E7D32\"},\"layout_width\":\"-1\"}]}]");
            run.open("app://reward/native/botNavPos=Hidden", "/frag/pay_date", "pay_date");
            run.tap("form_submit");
            assertTrue(SignedInShell.await(() -> run.posts().size() == 1));
            JsonObject sent = JsonParser.parseString(run.posts().get(0).split(" ", 2)[1]).getAsJsonObject();
            assertEquals("15-06-2026", sent.get("pay_date").getAsString());
        }
    }

    @Test
    public void theIssuePickedFromASearchedListShowsItsOwnAnswer() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/frag/pick_issue", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"CUSTOM_SEARCH_SPINNER\",\"id\":\"issue\",\"title\":\"Please Choose your Issue\",\"items\":\"Late fee,Refund\","
                    + "\"bundle\":{\"Late fee\":\"Pay by the 5th to avoid it\",\"Refund\":\"Refunds reach you in 7 days\"},\"layout_width\":\"-1\",\"layout_height\":\"-2\"},"
                    + "{\"component_view_type\":\"LINEAR_LAYOUT\",\"id\":\"AnswerBox\",\"visibility\":8,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"AnswerTextBox\",\"text\":\"\"}]},"
                    + "{\"component_view_type\":\"LINEAR_LAYOUT\",\"id\":\"resolutionCard\",\"visibility\":8,\"layout_width\":\"-1\",\"layout_height\":\"-2\"},"
                    + "{\"component_view_type\":\"LINEAR_LAYOUT\",\"id\":\"chat_bottom_layout\",\"visibility\":8,\"layout_width\":\"-1\",\"layout_height\":\"-2\"}]}]");
            View issue = run.open("app://reward/native/botNavPos=Hidden", "/frag/pick_issue", "issue");
            long now = SystemClock.uptimeMillis();
            issue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            SignedInShell.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView list = dialog.findViewById(R.id.listItems);
            ((EditText) dialog.findViewById(R.id.edit_text_dropbox)).setText("Ref");
            assertTrue(SignedInShell.await(() -> list.getAdapter().getCount() == 1));
            list.performItemClick(list.getChildAt(0), 0, 0);
            SignedInShell.idle();

            assertEquals("Refunds reach you in 7 days", ((TextView) run.shown("AnswerTextBox")).getText().toString());
        }
    }
}
