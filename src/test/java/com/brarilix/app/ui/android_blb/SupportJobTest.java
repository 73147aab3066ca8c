package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.rebase.app.R;

/** The help page's FAQ search, mail and call buttons and its info dialog, and the More page's FAQ and privacy policy, as actions of a server page. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobTest {

    @Test
    public void helpPageOpensMailAndDiallerSearchesTheFaqAndShowsAnInfoDialog() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/support", "PAGE_TITLE");
            run.tap("mail");
            Intent mail = shadowOf(run.tab).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:help@rebase.example", mail.getDataString());
            run.tap("call");
            Intent call = shadowOf(run.tab).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel:18001234", call.getDataString());
            // The info dialog shows the page's words at a usable width (most of the screen), not the spinner's.
            run.tap("status");
            Dialog info = ShadowDialog.getLatestDialog();
            TextView title = info.findViewById(R.id.primary_message);
            assertEquals("Checking your request", title.getText().toString());
            assertTrue(info.isShowing() && title.getWidth() * 2 > run.tab.getResources().getDisplayMetrics().widthPixels);
            info.dismiss();

            ((EditText) run.view("FAQ_QUERY_INPUT")).setText("loan");
            run.tap("search");
            SignedInShell.await(() -> run.view("faq_title") != null && run.view("faq_title").isShown());
            assertEquals("Results for loan", ((TextView) run.view("faq_title")).getText().toString());
            assertTrue(run.shows("How do I repay my loan?"));
            assertTrue(run.shows("How is my loan limit set?"));
            assertFalse(run.shows("How do I buy gold?"));
        }
    }

    @Test
    public void theMorePagesPrivacyPolicyOpensThePolicyPage() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tapTab(4);
            run.tapText("Privacy policy");
            assertTrue(run.page(), run.awaitPage("/frag/legal_N_lender_web/section/PRIVACY_POLICY"));
            assertTrue(SignedInShell.await(() -> run.shows("which details we collect")));
            // Its Back returns to the More page.
            run.tap("privacy_back");
            assertTrue(run.page(), run.awaitPage("/frag/userMore/section/bottomNav"));
        }
    }

    @Test
    public void theMorePagesHelpOpensTheFaq() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tapTab(4);
            run.tapText("Help and FAQ");
            assertTrue(SignedInShell.await(() -> run.shows("How do I repay my loan?")));
            assertTrue(run.page(), run.page().startsWith("/FAQ/frag/faq/section/faq?type=MAIN"));
        }
    }
}
