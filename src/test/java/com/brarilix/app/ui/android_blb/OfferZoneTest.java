package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coupon typed in the offer zone is checked by the server; a good one is applied, a bad one shown as wrong. */
@RunWith(RobolectricTestRunner.class)
public class OfferZoneTest {

    private static final String OFFER_ZONE = "/frag/offer_zone/section/loanDetailsCard_3";

    @Test
    public void aValidCouponOpensTheCongratulationsAndTheOfferWithTheCoupon() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.backend.blb.coupons.put("SAVE50", 50L);
            TextView coupon = (TextView) run.open("app://reward/native/botNavPos=Hidden", OFFER_ZONE, "applyOfferCoupon");
            coupon.setText("SAVE50");
            run.tap("coupon_apply");

            assertTrue(run.awaitPage("/frag/close_offer_zone/section/loanDetailsCard_3_SAVE50"));
            assertTrue(SignedInShell.await(() -> run.tab.getDynamicDialog() != null && run.tab.getDynamicDialog().isShowing()
                    && "/frag/discount_congratulations/section/loanDetailsCard_3_SAVE50".equals(run.tab.getDynamicDialog().dataUri)));
            assertEquals("/frag/check_discount {\"discountCode\":\"SAVE50\"}", run.posts().get(0));
        }
    }

    @Test
    public void anUnknownCouponIsShownAsWrong() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            TextView coupon = (TextView) run.open("app://reward/native/botNavPos=Hidden", OFFER_ZONE, "applyOfferCoupon");
            coupon.setText("FREE100");
            run.tap("coupon_apply");

            assertTrue(run.shown("wrongCouponError") != null);
            assertEquals(View.GONE, DynamicViewFragment.viewMap.get("wrongHeadingText").getVisibility());
            assertEquals(OFFER_ZONE, run.page());
        }
    }
}
