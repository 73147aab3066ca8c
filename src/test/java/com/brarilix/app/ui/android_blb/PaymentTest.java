package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncRequestType;
import com.brarilix.app.datasync.SyncableDbRecordData;
import com.brarilix.app.db.InappTransaction;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.common.RazorPayTransactionStatus;
import com.fenbelix.core.fragment.SubFragment;

import in.rebase.app.R;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Buying gold orders it from the server, then hands Razorpay's checkout the order's payment, whose capture opens
 * the bought page; the current loan's due is paid from its payment page; selling gold from a page posts the sale and
 * shows its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void buyGoldOrdersAtTheLockedPriceAndItsPaidCheckoutEndsOnTheBoughtPage() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            // From the gold tab, as the user reaches it from home.
            run.open("app://reward/native/botNavPos=Gold", "/frag/goldPage/section/goldDetails", "gold_buy");
            run.tap("gold_buy");
            run.tap("buy_gold_pay");
            assertTrue(run.shows("Buying your gold"));

            JSONObject options = checkout(run);
            String[] post = run.posts().get(0).split(" ", 2);
            assertEquals("/frag/gold_order", post[0]);
            JsonObject order = JsonParser.parseString(post[1]).getAsJsonObject();
            assertEquals("100", order.get("amount").getAsString());
            assertEquals("6000", order.get("goldLockPrice").getAsString());
            assertEquals("blk_91", order.get("blockId").getAsString());

            assertEquals(10000, options.getLong("amount"));
            assertEquals("INR", options.getString("currency"));
            assertEquals("Rebase Gold", options.getString("name"));
            assertEquals("upi", options.getJSONObject("prefill").getString("method"));
            JSONObject notes = options.getJSONObject("notes");
            assertEquals(7001, notes.getLong("customerOrderId"));
            assertEquals("gold_mid", notes.getString("mid"));
            assertEquals("blk_91", notes.getString("blockId"));

            // The order's transaction reaches the server, Razorpay takes the payment, and its capture opens the bought page.
            String merchantOrderId = notes.getString("merchant_order_id");
            run.tab.dataSyncServiceHandler.startSyncService();
            SignedInShell.await(() -> run.backend.records.getOrDefault(run.user.userId, java.util.List.of()).stream()
                    .anyMatch(r -> r.json.toString().contains(merchantOrderId)));
            run.backend.paidPayments.add("pay_G1");
            run.tab.onPaymentSuccess("pay_G1");
            assertTrue(run.page(), SignedInShell.await(() -> String.valueOf(run.page()).startsWith("/frag/gold_bought/section/")));
            assertTrue(SignedInShell.await(() -> run.shows("Your gold is bought")));
        }
    }

    @Test
    public void anAmountClearedFromTheBuyFieldStartsNoOrder() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Gold", "/frag/goldPage/section/goldDetails", "gold_buy");
            run.tap("gold_buy");
            ((TextView) run.shown("gold_amount")).setText("");
            SignedInShell.touch(run.view("buy_gold_pay"));
            assertTrue(!run.shows("Buying your gold"));
            assertTrue(run.posts().isEmpty());
        }
    }

    /** The options the app handed Razorpay's checkout, of the activities started so far (the app lock's among them). */
    private static JSONObject checkout(SignedInShell run) throws Exception {
        AtomicReference<Intent> checkout = new AtomicReference<>();
        assertTrue(SignedInShell.await(() -> {
            for (Intent next; (next = shadowOf(run.tab).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && "com.razorpay.CheckoutActivity".equals(next.getComponent().getClassName())) {
                    checkout.set(next);
                }
            }
            return checkout.get() != null;
        }));
        return new JSONObject(checkout.get().getStringExtra("OPTIONS"));
    }

    @Test
    public void theCurrentLoansDueIsPaidByUpiFromItsPaymentPageAndCountedAsRepaid() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            LoanActionsTest.toTheOffer(run);
            run.tap("loan_apply");
            assertTrue(run.page(), run.awaitPage("/frag/myLoans/section/loansList"));
            run.tap("loans_current");
            assertTrue(SignedInShell.await(() -> run.shows("Loan 1: Rs 5000 over 3 months")));
            run.tap("current_loan_pay");
            assertTrue(run.page(), run.awaitPage("/frag/payments_web/section/new"));
            assertTrue(SignedInShell.await(() -> run.shows("Rs 1667 due now, Rs 5000 to repay in all")));
            run.tap("payments_web_upi");

            // The credit line's repayment: a third of the loan, in paise, settling its rupees.
            JSONObject options = checkout(run);
            assertEquals("loc_payment", options.getString("description"));
            assertEquals("166700", options.getString("amount"));
            assertEquals(1667, options.getJSONObject("notes").getLong("settelment_amount"));
            run.tab.dataSyncServiceHandler.startSyncService();
            SignedInShell.await(() -> run.backend.records.getOrDefault(run.user.userId, java.util.List.of()).stream()
                    .anyMatch(r -> r.resource.equals("inapp_transaction")));
            run.backend.paidPayments.add("pay_L2");
            run.tab.onPaymentSuccess("pay_L2");
            assertTrue(SignedInShell.await(() -> run.backend.records.get(run.user.userId).stream().anyMatch(r -> r.json.toString().contains("\"CAPTURED\""))));
            // The captured row sent again as a new one, as when the payment's report beats the row's server id back.
            InappTransactionActiveRecord transactions = run.tab.mPaymentRequestHandler.inappTransactionActiveRecord;
            assertTrue(SignedInShell.await(() -> transactions.findLastTransaction().getStatus() == RazorPayTransactionStatus.CAPTURED));
            InappTransaction row = transactions.findLastTransaction();
            DataSyncActiveRecord syncs = run.tab.dataSyncServiceHandler.dataSyncActiveRecord;
            long again = syncs.logRequest(new SyncableDbRecordData(row, DataSyncRequestType.CREATE));
            run.tab.dataSyncServiceHandler.startSyncService();
            assertTrue(SignedInShell.await(() -> syncs.findById(again) == null));

            run.tapTab(1);
            run.tap("loans_current");
            assertTrue(SignedInShell.await(() -> run.shows("Repaid Rs 1667, Rs 3333 to repay")));
        }
    }

    @Test
    public void theSellGoldPageOpenedWithoutItsFlagWaitsForTheSaleWithoutFreezingTheScreen() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/sell_gold", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Sell gold\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"}]}]");
            Bundle args = new Bundle();
            args.putString("uri", "app://reward/native/botNavPos=Hidden");
            args.putString("data_uri", "/blb_jobs/sell_gold");
            long started = System.currentTimeMillis();
            long asked = SystemClock.uptimeMillis();
            run.open(run.tab.getFragmentFromUri("app://reward/native/botNavPos=Hidden"), args);
            assertTrue(System.currentTimeMillis() - started < 5000); // a sleep on the UI thread alone takes 5 s
            assertNotNull(run.shown("PAGE_TITLE"));
            assertTrue(SystemClock.uptimeMillis() - asked >= 5000);
        }
    }

    @Test
    public void sellingGoldFromAPageSendsTheQuantityInMgAndShowsThePaidSale() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.page("/frag/gold_sale", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_INPUT_EDIT_TEXT_VIEW\",\"id\":\"editTextAmount\",\"text\":\"500\",\"textSize\":\"18\",\"textColor\":\"#222222\",\"hintTextColor\":\"#9E9E9E\",\"fontFamily\":\"font/poppins_regular\",\"textFontWeight\":\"400\",\"inputType\":\"number\",\"layout_width\":\"-1\"},"
                    + "{\"component_view_type\":\"TEXT_INPUT_EDIT_TEXT_VIEW\",\"id\":\"editTextQuantity\",\"text\":\"100.00\",\"textSize\":\"18\",\"textColor\":\"#222222\",\"hintTextColor\":\"#9E9E9E\",\"fontFamily\":\"font/poppins_regular\",\"textFontWeight\":\"400\",\"inputType\":\"number\",\"layout_width\":\"-1\"},"
                    + "{\"component_view_type\":\"BUTTON_VIEW\",\"id\":\"sell\",\"text\":\"Sell\",\"textSize\":\"14\",\"textColor\":\"#FFFFFF\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#2E7D32\"},"
                    + "\"uri\":\"app://reward/action/\",\"dataUri\":\"/sell_gold?uri=/sell_gold/"
                    + "&domainUri=" + shell.backend.url() + "/savings/gold&goldLockPriceSell=5000&blockId=blk-9&expiryTime=120\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"}]}]");
            shell.start();
            shell.tab.getDynamicViewHelper().urlRedirection(shell.tab, new UrlRedirectionParam("app://reward/native/botNavPos=Hidden", "/frag/gold_sale"));
            SignedInShell.await(() -> DynamicViewFragment.viewMap.get("sell") != null && DynamicViewFragment.viewMap.get("sell").isShown());
            SubFragment salePage = shell.tab.getCurrentSubFragment();

            DynamicViewFragment.viewMap.get("sell").performClick();
            SignedInShell.await(() -> shell.backend.goldOrders.containsKey(shell.user.userId));
            JsonObject sale = shell.backend.goldOrders.get(shell.user.userId).get(0);
            assertEquals("100.00", sale.get("quantityInMG").getAsString());
            assertEquals("PAID", sale.get("customer_order_status").getAsString());

            // the answer replaces the wait dialog's content after the loading time, as on the native sell screen
            SignedInShell.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.gold_withdraw_dialog_bottom_text) != null);
            Dialog result = ShadowDialog.getLatestDialog();
            ImageView mark = (ImageView) ((ViewGroup) result.findViewById(R.id.gold_withdraw_dialog_layout)).getChildAt(0);
            assertEquals(R.drawable.ic_check_circle, shadowOf(mark.getDrawable()).getCreatedFromResId());
            result.findViewById(R.id.gold_withdraw_dialog_bottom_text).performClick();
            SignedInShell.idle();
            assertTrue(!result.isShowing());
            assertTrue(shell.tab.getCurrentSubFragment() != salePage);
        }
    }
}
