package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.ui.SignedInShell;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loan offer page's actions (ClickUtilities): apply for the loan, or turn the offer down. */
@RunWith(RobolectricTestRunner.class)
public class LoanActionsTest {

    @Test
    public void applyingPostsTheFormAndOpensTheLoansPage() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            // From the loans tab, as the user reaches it from home: apply, see the offer, apply for it.
            run.open("app://reward/native/botNavPos=Loans", "/frag/myLoans/section/loansList", "loans_apply");
            run.tap("loans_apply");
            run.tap("application_offer");
            run.tap("loan_apply");
            assertTrue(run.awaitPage("/frag/myLoans/section/loansList"));
            assertEquals("/frag/apply_loan {\"loan_amount\":\"5000\"}", run.posts().get(0));
        }
    }

    @Test
    public void rejectingTellsTheServerThenSendsTheApplicationAgain() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/frag/blb_loan_offer", "loan_reject");
            run.tap("loan_reject");
            assertTrue(run.awaitPage("/frag/myLoans/section/loansList"));
            List<String> posts = run.posts();
            assertEquals("/frag/reject_loan {}", posts.get(0));
            assertEquals("/frag/apply_loan {\"loan_amount\":\"5000\"}", posts.get(1));
        }
    }
}
