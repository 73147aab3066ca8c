package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.view.LoadingWebView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loan offer page's actions (ClickUtilities): pick the amount and duration, take or leave the loan cover, check a
 * coupon on the offer, apply for the loan, or turn the offer down, each control drawn with its words and reached by a
 * finger on a small screen and a phone's; then the applied loan's steps: its tranche's confirmation, the OTP check
 * before the loan, the loan agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanActionsTest {

    @Test
    public void applyingPostsTheFormAndOpensTheLoansPage() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTheOffer(run);
            run.tap("loan_apply");
            assertTrue(run.awaitPage("/frag/myLoans/section/loansList"));
            // The form, and whether the cover is taken with each of the offer's cards.
            String post = run.posts().get(0);
            assertTrue(post, post.startsWith("/frag/apply_loan {") && post.contains("\"loanDetailsCard_5000_3\"")
                    && post.contains("\"insuranceNeeded_5000_3\":\"true\""));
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
            assertTrue(posts.get(1), posts.get(1).startsWith("/frag/apply_loan {") && posts.get(1).contains("\"loanDetailsCard_5000_3\""));
        }
    }

    @Test
    public void anotherAmountAndDurationArePicked() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTheOffer(run);
            assertNull(run.view("loan_amount")); // the loan is the card picked: no amount field of its own
            run.tap("amount_5000"); // the amount shown: the offer stays as it is
            assertTrue(run.view("loanDetailsCard_5000_3").isShown());
            run.tap("amount_10000");
            assertFalse(run.view("loanDetailsCard_5000_3").isShown());
            run.tap("loan_apply"); // no duration picked, so no card shown: no loan, the offer again
            assertNotNull(run.shown("loanDetailsCard_5000_3")); // once the offer is served again
            assertTrue(run.posts().isEmpty());
            run.tap("amount_10000");
            run.tap("10000_6_monthCard");
            assertEquals("Processing fee: Rs 600", ((TextView) run.shown("fee_10000_6")).getText().toString());
            // The duration not picked reads on its card (4.5:1 or more), in another colour than the picked one's.
            TextView other = label(run, "10000_3_monthCard");
            TextView picked = label(run, "10000_6_monthCard");
            assertTrue(ColorUtils.calculateContrast(other.getCurrentTextColor(), ((GradientDrawable) ((LayerDrawable) other.getBackground()).getDrawable(0)).getColor().getDefaultColor()) >= 4.5);
            assertNotEquals(picked.getCurrentTextColor(), other.getCurrentTextColor());
            run.tap("loan_apply"); // the loan applied for is the one picked
            assertTrue(run.awaitPage("/frag/myLoans/section/loansList"));
            run.tap("loans_application");
            assertTrue(SignedInShell.await(() -> run.shows("Loan 1: Rs 10000, to confirm")));
        }
    }

    @Test
    public void theCoverIsLeftOutAndItsDetailsRead() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTheOffer(run);
            run.tap("amount_10000");
            run.tap("insurance_details"); // no duration picked, so no cover box shows: no details
            assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
            run.tap("10000_6_monthCard");
            run.tap("insuranceNeeded_10000_6");
            assertFalse(run.view("insuranceCoverLayout_10000_6").isShown());
            assertEquals("You get Rs 9,400", ((TextView) run.shown("amountYouGetWithoutInsurance_10000_6")).getText().toString());

            run.tap("insurance_details");
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
            SignedInShell.idle();
            // Robolectric's web view loads nothing: the page it was given is read from the server here.
            String url = Shadows.shadowOf(((LoadingWebView) sheet.findViewById(in.rebase.app.R.id.insurance_web_view)).getWebView()).getLastLoadedUrl();
            assertEquals(run.backend.url() + "/user_loans/get_insurance_details/10000x6", url);
            assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Rs 10,000 over 6 months"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn
    public void aCouponCheckedOnTheOfferLowersTheFeeUntilItIsRemoved() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTheOffer(run);
            run.backend.blb.coupons.put("SAVE50", 50L);
            run.tap("coupon_check"); // no coupon typed: nothing is sent
            assertTrue(run.posts().isEmpty());
            // The field's hint, all that says what it is for, stands out from the white page (3:1 at least).
            assertTrue(ColorUtils.calculateContrast(((TextView) run.view("discountCodeText")).getCurrentHintTextColor(), Color.WHITE) >= 3);
            ((TextView) run.view("discountCodeText")).setText("SAVE50");
            run.tap("coupon_check");
            assertTrue(SignedInShell.await(() -> run.shows("Processing fee: Rs 100 (Rs 150 less Rs 50 with SAVE50)")));
            // The offer served again still shows the duration of the card shown picked, apart from the other, as a tap picks it.
            assertNotEquals(label(run, "5000_6_monthCard").getCurrentTextColor(), label(run, "5000_3_monthCard").getCurrentTextColor());
            assertTrue(ColorUtils.calculateContrast(label(run, "5000_3_monthCard").getCurrentTextColor(), ((GradientDrawable) ((LayerDrawable) label(run, "5000_3_monthCard").getBackground()).getDrawable(0)).getColor().getDefaultColor()) >= 4.5);
            assertEquals("", SignedInShell.unreadable(run.view("couponCodeView"))); // the coupon's two lines beside Remove
            run.tap("coupon_remove");
            assertTrue(SignedInShell.await(() -> run.view("fee_5000_3") != null && "Processing fee: Rs 150".equals(((TextView) run.view("fee_5000_3")).getText().toString())));
            // Applying for another card then sends that card alone, not the cards the coupon's views replaced.
            run.tap("amount_10000");
            run.tap("10000_6_monthCard");
            run.tap("loan_apply");
            assertTrue(run.awaitPage("/frag/myLoans/section/loansList"));
            assertFalse(run.posts().get(2), run.posts().get(2).contains("loanDetailsCard_5000_3"));
        }
    }

    @Test
    public void everyControlOfTheOfferShowsItsWordsAndIsReachedByAFinger() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTheOffer(run);
            reached(run, "amount_5000", "amount_10000", "5000_3_monthCard", "5000_6_monthCard", "insuranceNeeded_5000_3",
                    "insurance_details", "discountCodeText", "coupon_check", "loan_apply", "loan_coupon", "loan_reject");
            drawn(SignedInShell.find(run.tab.getWindow().getDecorView(), "Cover my loan for Rs 50"));
            assertEquals(16, ((TextView) run.view("loan_reject")).getTextSize(), 0);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCouponCheckedOnTheOfferStaysOnAnotherAmountAndTheLoanAppliedFor() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTheOffer(run);
            run.backend.blb.coupons.put("SAVE50", 50L);
            ((TextView) run.view("discountCodeText")).setText("SAVE50");
            run.tap("coupon_check");
            // As a user does, the next amount is picked once the check's reply has landed.
            assertTrue(SignedInShell.await(() -> run.shows("Processing fee: Rs 100 (Rs 150 less Rs 50 with SAVE50)")));
            run.tap("amount_10000");
            run.tap("10000_6_monthCard");
            assertTrue(SignedInShell.await(() -> run.shows("Processing fee: Rs 550 (Rs 600 less Rs 50 with SAVE50)")));
            reached(run, "amount_5000", "10000_3_monthCard", "insuranceNeeded_10000_6", "insurance_details", "coupon_remove",
                    "loan_apply", "loan_coupon", "loan_reject");
            run.tap("loan_apply");
            assertTrue(run.awaitPage("/frag/myLoans/section/loansList"));
            assertTrue(run.posts().get(1), run.posts().get(1).contains("\"loanDetailsCard_10000_6_SAVE50\""));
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
            assertEquals(16, ((TextView) run.view("confirm_otp")).getTextSize(), 0);
            run.tap("confirm_accept");
            run.tap("confirm_otp");
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait != before);
            assertTrue(SignedInShell.await(() -> !wait.isShowing()));
        }
    }

    @Test
    public void theOtpCheckBeforeTheLoanClosesItsWaitWhenTheServerCannotBeReached() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTrancheConfirmation(run);
            run.tap("confirm_accept");
            run.backend.close();
            run.tap("confirm_otp");
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(SignedInShell.await(() -> !wait.isShowing()));
        }
    }

    @Test
    public void theAgreementsLabelIsDrawnWholeAndConfirmUntickedAsksForIt() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            toTrancheConfirmation(run);
            reached(run, "confirm_accept", "confirm_accept_text", "confirm_submit");
            SignedInShell.touch(run.view("confirm_submit"));
            assertEquals("Please accept the loan agreement", String.valueOf(((CheckBox) run.view("confirm_accept")).getError()));
            assertEquals(1, run.posts().size()); // the loan applied for only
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

    /** From the start: the offer's 5000 applied for, My loan application, Confirm its tranche. */
    private static void toTrancheConfirmation(SignedInShell run) {
        toTheOffer(run);
        run.tap("loan_apply");
        assertTrue(run.awaitPage("/frag/myLoans/section/loansList"));
        run.tap("loans_application");
        run.tap("loan_confirm_tranche");
        assertTrue(run.page(), run.awaitPage("/cls/frag/confirm_loan_application/section/trancheId_1"));
    }

    /** The words on the duration's card. */
    private static TextView label(SignedInShell run, String card) {
        return (TextView) ((ViewGroup) run.view(card)).getChildAt(0);
    }

    /** Each view is scrolled to, drawn whole with its words, and a finger's tap at its centre reaches it. */
    static void reached(SignedInShell run, String... ids) {
        for (String id : ids) {
            View view = run.shown(id);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            SignedInShell.idle();
            Rect seen = new Rect();
            assertTrue(id, view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.width() == view.getWidth());
            drawn(view);
            View[] touched = new View[1];
            view.setOnTouchListener((v, event) -> (touched[0] = v) != null);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                run.tab.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, seen.exactCenterX(), seen.exactCenterY(), 0));
            }
            view.setOnTouchListener(null);
            assertTrue(id, touched[0] == view);
        }
    }

    /** The view and each text under it are laid out with room for their words. */
    static void drawn(View view) {
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            assertTrue(text.getText() + " " + text.getWidth() + "x" + text.getHeight(), text.getWidth() > text.getTotalPaddingLeft() + text.getTotalPaddingRight()
                    && text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom() >= text.getLayout().getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).isShown()) {
                drawn(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** From home, the loans tab: apply, see the offer. */
    static void toTheOffer(SignedInShell run) {
        run.startSignedIn();
        run.tapTab(1);
        assertTrue(run.page(), run.awaitPage("/frag/myLoans/section/loansList"));
        run.tap("loans_apply");
        assertEquals(16, ((TextView) run.shown("application_offer")).getTextSize(), 0); // a served text sets its size (8 unset)
        run.tap("application_offer");
        assertNotNull(run.shown("loan_apply")); // the offer has come
    }
}
