package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A coupon typed in the offer zone is checked by the server; a good one is applied, to the offer shown, a bad one
 * shown as wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferZoneTest {

    private static final String OFFER_ZONE = "/frag/offer_zone/section/loanDetailsCard_5000_3";

    @Test
    public void aValidCouponOpensTheCongratulationsAndTheOfferWithTheCoupon() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            LoanActionsTest.toTheOffer(run);
            run.backend.blb.coupons.put("SAVE50", 50L);
            run.tap("insuranceNeeded_5000_3"); // the cover left out on the offer
            run.tapText("Have a coupon?");
            assertTrue(run.page(), run.awaitPage(OFFER_ZONE));
            LoanActionsTest.reached(run, "applyOfferCoupon", "coupon_apply");
            ((TextView) run.shown("applyOfferCoupon")).setText("FREE200"); // a wrong coupon first
            run.tap("coupon_apply");
            assertTrue(run.shown("wrongCouponError") != null);
            ((TextView) run.shown("applyOfferCoupon")).setText("SAVE50");
            run.tap("coupon_apply");

            // The offer with the coupon applied, showing what it takes off, from which the loan is applied for.
            assertTrue(run.awaitPage("/frag/close_offer_zone/section/loanDetailsCard_5000_3_SAVE50"));
            LoanActionsTest.reached(run, "loan_apply");
            assertEquals(16, ((TextView) run.view("loan_apply")).getTextSize(), 0);
            assertNull(run.view("loan_amount")); // the loan is the card shown: no amount field of its own
            assertTrue(run.shows("Coupon SAVE50 takes Rs 50 off") && run.shows("Processing fee: Rs 100"));
            assertTrue(SignedInShell.await(() -> run.tab.getDynamicDialog() != null && run.tab.getDynamicDialog().isShowing()
                    && "/frag/discount_congratulations/section/loanDetailsCard_5000_3_SAVE50".equals(run.tab.getDynamicDialog().dataUri)));
            assertEquals("/frag/check_discount {\"discountCode\":\"SAVE50\"}", run.posts().get(1));
            // The congratulations read on a white panel of their own (the dialog's window is clear).
            assertTrue(SignedInShell.await(() -> SignedInShell.find(run.tab.getDynamicDialog().getWindow().getDecorView(), "Congratulations") != null));
            View panel = (View) SignedInShell.find(run.tab.getDynamicDialog().getWindow().getDecorView(), "Congratulations").getParent();
            assertEquals(Color.WHITE, ((GradientDrawable) ((LayerDrawable) panel.getBackground()).getDrawable(0)).getColor().getDefaultColor());
            // The card's cover box shows as on the offer (ticked, as the cards start); the loan applied for from it
            // carries the coupon, and the cover as the box is left.
            LoanActionsTest.reached(run, "insuranceNeeded_5000_3");
            assertTrue(((CheckBox) run.view("insuranceNeeded_5000_3")).isChecked());
            run.tap("insuranceNeeded_5000_3");
            assertFalse(run.view("insuranceCoverLayout_5000_3").isShown());
            run.tap("loan_apply");
            assertTrue(run.awaitPage("/frag/myLoans/section/loansList"));
            assertTrue(run.posts().get(2), run.posts().get(2).contains("\"loanDetailsCard_5000_3_SAVE50\"")
                    && run.posts().get(2).contains("\"insuranceNeeded_5000_3\":\"false\""));
        }
    }

    @Test
    public void anUnknownCouponIsShownAsWrong() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            LoanActionsTest.toTheOffer(run);
            // Checked on the offer, the unknown coupon opens the offer zone, which says it is wrong, to try another.
            ((TextView) run.shown("discountCodeText")).setText("FREE100");
            run.tap("coupon_check");
            assertTrue(run.page(), run.awaitPage(OFFER_ZONE + "_FREE100"));
            assertTrue(run.shown("wrongCouponError") != null);
            assertEquals("FREE100", ((TextView) run.view("applyOfferCoupon")).getText().toString());
            ((TextView) run.shown("applyOfferCoupon")).setText("FREE200");
            run.tap("coupon_apply");

            assertTrue(SignedInShell.await(() -> run.posts().contains("/frag/check_discount {\"discountCode\":\"FREE200\"}")));
            assertTrue(run.shown("wrongCouponError") != null);
            assertEquals(16, ((TextView) run.view("coupon_apply")).getTextSize(), 0);
            assertEquals(View.GONE, DynamicViewFragment.viewMap.get("wrongHeadingText").getVisibility());
            assertEquals(OFFER_ZONE + "_FREE100", run.page());
        }
    }
}
