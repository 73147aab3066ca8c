package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.ui.SignedInShell;
import com.facebook.drawee.view.GenericDraweeView;
import com.google.gson.JsonObject;

import in.rebase.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoldWithdrawFragmentTest {

    /** The gold page's row of five picture buttons (free gold, price, calculator, alerts, sell). */
    private static ViewGroup goldButtons(View view) {
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 5 && ((ViewGroup) view).getChildAt(4) instanceof GenericDraweeView) {
            return (ViewGroup) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewGroup found = goldButtons(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w320dp")
    public void goldBoughtFromTheGoldTabIsSoldFromGoldDetailsAtTheLockedPriceWithinTheBalance() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.startSignedIn();
            shell.tapTab(2);

            // 100 rupees of gold bought at the locked 6000 a gram with 3% GST (16.18 mg), paid by UPI and captured.
            assertEquals("", SignedInShell.unreadable((View) shell.shown("gold_buy").getParent()));
            shell.tap("gold_buy");
            assertEquals("", SignedInShell.unreadable((View) shell.shown("buy_gold_pay").getParent()));
            payByUpi(shell, "pay_G1");
            assertEquals("", SignedInShell.unreadable((View) shell.shown("gold_bought_continue").getParent()));
            shell.tap("gold_bought_continue");

            // Gold details → Sell (on a narrow screen the five pictures share the row): the sell page at the locked
            // price, for at most the gold the user has.
            openSell(shell);
            assertTrue(SignedInShell.await(() -> shell.tab.getCurrentSubFragment() instanceof GoldWithdrawFragment));
            GoldWithdrawFragment page = (GoldWithdrawFragment) shell.tab.getCurrentSubFragment();
            assertTrue(SignedInShell.await(() -> page.getView() != null && ((TextView) page.getView().findViewById(R.id.gold_withdraw_info_header_text)).length() > 0));

            ((Spinner) page.getView().findViewById(R.id.gold_withdraw_spinner_reason)).setSelection(1);
            SignedInShell.idle();
            EditText amount = page.getView().findViewById(R.id.gold_withdraw_input_amount_text);
            Button redeem = page.getView().findViewById(R.id.gold_withdraw_button);
            // 16.18 mg is worth 97.09 rupees at 6000 a gram: 98 is more than the user has.
            amount.setText("98");
            assertFalse(redeem.isEnabled());
            amount.setText("50");
            // amount * 1000 / price: 50 rupees at 6000 is 8.33 mg
            assertEquals("8.33", ((EditText) page.getView().findViewById(R.id.gold_withdraw_input_quantity_text)).getText().toString());
            assertTrue(redeem.isEnabled());
            redeem.performClick();
            assertTrue(SignedInShell.await(() -> shell.backend.goldOrders.get(shell.user.userId).size() == 2));

            JsonObject sale = shell.backend.goldOrders.get(shell.user.userId).get(1);
            assertEquals("SELL", sale.get("type").getAsString());
            assertEquals("PAID", sale.get("customer_order_status").getAsString());
            assertEquals("blk_91", sale.get("blockId").getAsString());
            assertEquals("6000.0", sale.get("goldLockPriceSell").getAsString());
            assertEquals("8.33", sale.get("quantityInMG").getAsString());
            assertEquals("Need money", sale.get("dropdownReason").getAsString());

            // the paid sale's label says so, and a tap on it closes the dialog and the page
            SignedInShell.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.gold_withdraw_dialog_bottom_text) != null);
            Dialog result = ShadowDialog.getLatestDialog();
            TextView label = SignedInShell.find(result.getWindow().getDecorView(), "Your gold is sold");
            label.performClick();
            SignedInShell.idle();
            assertFalse(result.isShowing());
            assertTrue(shell.tab.getCurrentSubFragment() != page);
        }
    }

    @Test
    public void aPaidBuyAfterFreeGoldIsCapturedAndSellCountsBoth() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.user.rewardPoints = 50;
            shell.startSignedIn();
            // 50 points buy 8.33 mg of free gold, then 100 rupees buy 16.18 mg by UPI.
            shell.tapTab(3);
            shell.tapText("Get free gold");
            shell.tap("gold_bought_continue");
            shell.tap("gold_buy");
            payByUpi(shell, "pay_G2");
            shell.tap("gold_bought_continue");
            assertEquals("PAID", shell.backend.goldOrders.get(shell.user.userId).get(1).get("customer_order_status").getAsString());

            openSell(shell);
            assertTrue(SignedInShell.await(() -> shell.shows("24.51 mg")));
        }
    }

    /** Buy's Pay by UPI: the transaction synced to the back end, then paid and reported back. */
    private static void payByUpi(SignedInShell shell, String paymentId) {
        shell.tap("buy_gold_pay");
        InappTransactionActiveRecord transactions = shell.tab.mPaymentRequestHandler.inappTransactionActiveRecord;
        assertTrue(SignedInShell.await(() -> transactions.findLastTransaction() != null));
        String merchantOrderId = transactions.findLastTransaction().getMerchantTransactionId();
        shell.tab.dataSyncServiceHandler.startSyncService();
        assertTrue(SignedInShell.await(() -> shell.backend.records.getOrDefault(shell.user.userId, List.of()).stream()
                .anyMatch(r -> r.json.toString().contains(merchantOrderId))));
        shell.backend.paidPayments.add(paymentId);
        shell.tab.onPaymentSuccess(paymentId);
    }

    /** Gold details → Sell, touched by a finger. */
    private static void openSell(SignedInShell shell) {
        shell.tapText("Gold details");
        assertTrue(SignedInShell.await(() -> shell.tab.getCurrentSubFragment() instanceof GoldDetailFragment
                && goldButtons(shell.tab.getCurrentSubFragment().getView()) != null));
        View sell = goldButtons(shell.tab.getCurrentSubFragment().getView()).getChildAt(4);
        assertTrue(SignedInShell.await(() -> sell.getWidth() > 0));
        SignedInShell.touch(sell);
    }
}
