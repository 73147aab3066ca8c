package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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
            // From the loans tab, as the user reaches it from home: apply, see the offer, open the offer zone from it.
            BottomNavigationView nav = run.tab.findViewById(in.rebase.app.R.id.bottom_navigation);
            assertTrue(SignedInShell.await(() -> nav.getMenu().size() == 5));
            nav.findViewById(nav.getMenu().getItem(1).getItemId()).performClick();
            assertTrue(run.page(), run.awaitPage("/frag/myLoans/section/loansList"));
            run.tap("loans_apply");
            run.tap("application_offer");
            run.tapText("Have a coupon?");
            assertTrue(run.page(), run.awaitPage(OFFER_ZONE));
            ((TextView) run.shown("applyOfferCoupon")).setText("SAVE50");
            run.tap("coupon_apply");

            // The offer with the coupon applied, from which the loan is applied for.
            assertTrue(run.awaitPage("/frag/close_offer_zone/section/loanDetailsCard_3_SAVE50"));
            assertTrue(run.shown("loan_apply") != null);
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
