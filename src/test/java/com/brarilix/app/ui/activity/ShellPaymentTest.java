package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.fragment.GenericDialog;

import in.rebase.app.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Payments and e-sign started from the shell, and their answers coming back to it. */
@RunWith(RobolectricTestRunner.class)
public class ShellPaymentTest {

    @Test
    public void aPurchaseOpensTheCheckoutAndAFailedPaymentIsShown() throws Exception {
        // The checkout key when the lender names none (the app's setting razorpay_key_id).
        System.setProperty("rebase.razorpay_key_id", "rzp_test_local");
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            shadowOf(tab).getNextStartedActivity(); // the PIN screen of the start
            // As the savings order task hands it over: order id, amount in paisa, method, amount, order, extras.
            JSONObject order = new JSONObject().put("customerOrderId", 9001L);
            JSONObject extra = new JSONObject().put("lender", "{}");
            tab.startPayment(9001L, tab.getDynamicViewHelper().getProfileDetailModel(), 15000, "upi", 150L, order, extra);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent checkout = shadowOf(tab).getNextStartedActivity();
            assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
            JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
            assertEquals(15000, options.getInt("amount"));
            assertEquals(9001, options.getJSONObject("notes").getInt("customerOrderId"));
            assertEquals("rzp_test_local", options.getString("key"));

            BaseDialogManager dialogs = (BaseDialogManager) tab.getDialogManager();
            Object before = dialogs.peekDialog();
            tab.onPaymentError(0, "Payment cancelled by user");
            assertNotSame(before, dialogs.peekDialog());
            assertTrue(((GenericDialog) dialogs.peekDialog()).isShowing());
            assertTrue(SignedInShell.texts(((GenericDialog) dialogs.peekDialog()).getWindow().getDecorView()).contains(tab.getString(R.string.payment_failed)));
        } finally {
            System.clearProperty("rebase.razorpay_key_id");
        }
    }

    @Test
    public void aFailedESignTellsTheUserAndShowsTheMandateError() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            tab.onSigningFailure("doc_1", 1, "Signing cancelled");
            assertEquals("Signing cancelled", ShadowToast.getTextOfLatestToast());
            GenericDialog dialog = (GenericDialog) ((BaseDialogManager) tab.getDialogManager()).peekDialog();
            assertTrue(SignedInShell.texts(dialog.getWindow().getDecorView()).contains(tab.getString(R.string.e_nach_registration_failed)));
        }
    }
}
