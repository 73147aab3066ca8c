package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import com.brarilix.app.ui.SignedInShell;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loan offer page's actions (ClickUtilities): apply for the loan, or turn the offer down; then the applied loan's
 * steps: its tranche's confirmation, the OTP check before the loan, the loan agreement.
 */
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

    @Test
    public void theOtpCheckBeforeTheLoanWaitsForTheAcceptedAgreementThenClosesItsWait() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTrancheConfirmation(run);
            Dialog before = ShadowDialog.getLatestDialog();
            run.tap("confirm_otp");
            // The agreement not yet accepted: the form's check stops it, and no wait opens.
            assertNotNull(((CheckBox) run.view("confirm_accept")).getError());
            assertTrue(ShadowDialog.getLatestDialog() == before);
            run.tap("confirm_accept");
            run.tap("confirm_otp");
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait != before);
            assertTrue(SignedInShell.await(() -> !wait.isShowing()));
        }
    }

    @Test
    public void aConfirmedTrancheIsKeptAndItsApplicationShowsItConfirmed() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTrancheConfirmation(run);
            run.tap("confirm_accept");
            run.tap("confirm_submit");
            assertTrue(run.page(), run.awaitPage("/frag/loan_application"));
            assertTrue(SignedInShell.await(() -> run.shows("Loan 1: Rs 5000, confirmed")));
            assertFalse(run.view("loan_confirm_tranche") != null && run.view("loan_confirm_tranche").isShown());
            assertEquals("/cls/frag/confirm_loan_application/trancheId_1 {\"confirm_accept\":\"true\"}", run.posts().get(1));
        }
    }

    @Test
    public void theLoanAgreementShowsTheAppliedLoan() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTrancheConfirmation(run);
            run.tap("confirm_agreement");
            assertTrue(run.page(), run.awaitPage("/frag/loan_agreement"));
            assertTrue(SignedInShell.await(() -> run.shows("lends Rs 5000 to the borrower, phone 9876543210")));
            assertTrue(run.shows("Not yet confirmed"));
        }
    }

    /** From the start: home's Apply for a loan, the offer's 5000 applied for, My loan application, Confirm its tranche. */
    private static void toTrancheConfirmation(SignedInShell run) {
        run.startSignedIn();
        run.tapText("Apply for a loan");
        run.tap("loans_apply");
        run.tap("application_offer");
        run.tap("loan_apply");
        assertTrue(run.awaitPage("/frag/myLoans/section/loansList"));
        run.tap("loans_application");
        run.tap("loan_confirm_tranche");
        assertTrue(run.page(), run.awaitPage("/cls/frag/confirm_loan_application/section/trancheId_1"));
    }
}
