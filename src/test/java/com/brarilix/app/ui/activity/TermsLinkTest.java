package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brarilix.app.ui.SignedInShell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsLinkTest {

    @Test
    public void theFootersTermsLinkOpensTheTermsPage() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.start();
            tab.showTnC(true);
            assertEquals(View.VISIBLE, tab.mTnCLayout.getVisibility());
            Spanned footer = (Spanned) tab.mTnCText.getText();
            ClickableSpan[] links = footer.getSpans(0, footer.length(), ClickableSpan.class);
            // the link covers "Terms and Conditions"
            assertEquals("Terms and Conditions", footer.subSequence(footer.getSpanStart(links[0]), footer.getSpanEnd(links[0])).toString());

            links[0].onClick(tab.mTnCText);
            assertTrue(shell.page(), shell.awaitPage("/frag/legal_N_lender_web/section/T_N_C"));
            assertTrue(SignedInShell.await(() -> shell.shows("These terms cover your loans")));
            assertEquals("", SignedInShell.unreadable(shell.tab.getCurrentSubFragment().getView()));
        }
    }
}
