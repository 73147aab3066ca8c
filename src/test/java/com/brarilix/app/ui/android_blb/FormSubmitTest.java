package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The submit_form_data action checks the page's fields, posts them, and opens the page the server names. */
@RunWith(RobolectricTestRunner.class)
public class FormSubmitTest {

    @Test
    public void aFormIsCheckedThenPostedAndTheAnswerPageGetsTheValues() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            EditText name = (EditText) run.open("app://reward/native/botNavPos=Hidden", "/frag/blb_form", "full_name");
            run.tap("form_submit");
            TextView error = (TextView) run.shown("input_text_validation");
            assertEquals("Please enter your name", error.getText().toString());
            assertNull(run.backend.blb.posts.get(run.user.userId));

            name.setText("Asha Rao");
            ((CheckBox) run.shown("agree_terms")).setChecked(true);
            run.tap("form_submit");
            assertNotNull(run.shown("saved_title"));
            String[] post = run.backend.blb.posts.get(run.user.userId).get(0).split(" ", 2);
            assertEquals("/frag/submit_details", post[0]);
            JsonObject sent = JsonParser.parseString(post[1]).getAsJsonObject();
            assertEquals("Asha Rao", sent.get("full_name").getAsString());
            assertEquals("true", sent.get("agree_terms").getAsString());
            assertTrue(run.page(), run.page().startsWith("/frag/details_saved/") && run.page().contains("full_name=Asha Rao"));
        }
    }
}
