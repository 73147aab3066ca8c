package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.brarilix.app.ui.SignedInShell;
import com.google.gson.JsonObject;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoldDetailFragmentTest {

    @Test
    public void buyingGoldOrdersAtThePagesLockedPriceAndStartsTheUpiPayment() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            String text = "{\"text\":\"%s\",\"textSize\":14,\"textColor\":\"#222222\"}";
            shell.page("/gold/detail", "[{\"component_name\":\"EXTRA_DATA\",\"goldLockPrice\":\"6100\",\"blockId\":\"blk-3\",\"expiryTime\":\"300\"},"
                    + "{\"component_name\":\"GOLD_TRANSACTION_CARD\",\"main_title\":\"Transactions\",\"data\":[{\"mainTextLeft\":" + String.format(text, "Bought")
                    + ",\"subTextLeft\":" + String.format(text, "0.1 g") + ",\"mainTextRight\":" + String.format(text, "Rs 610")
                    + ",\"subTextRight\":" + String.format(text, "Paid") + ",\"bottomText\":" + String.format(text, "01 Dec")
                    + ",\"image\":{\"imageUrl\":\"" + shell.backend.url() + "/gold.png\"}}]}]");
            shell.start();
            android.os.Bundle args = new android.os.Bundle();
            args.putString("data_uri", "/gold/detail");
            GoldDetailFragment page = (GoldDetailFragment) shell.open(R.layout.gold_detail, args);
            // The page's transaction shows its amount (laid out at its height, not squeezed to nothing).
            assertTrue(SignedInShell.await(() -> SignedInShell.find(page.getView(), "Rs 610") != null
                    && SignedInShell.find(page.getView(), "Rs 610").getHeight() > 0));
            assertEquals("6100", page.goldLockPrice);

            page.lithoGoldRewardListner.onBuyGoldClick();
            Button buy = (Button) page.linearLayoutBuyGold.getChildAt(1);
            buy.performClick();
            SignedInShell.await(() -> shell.backend.goldOrders.containsKey(shell.user.userId));
            JsonObject order = shell.backend.goldOrders.get(shell.user.userId).get(0);
            assertEquals("BUY", order.get("type").getAsString());
            assertEquals("6100", order.get("goldLockPrice").getAsString());
            assertEquals("blk-3", order.get("blockId").getAsString());

            // The payment starts: its in-app transaction, for this order and at the order's amount, is kept.
            com.brarilix.app.interactor.InappTransactionActiveRecord transactions = shell.tab.mPaymentRequestHandler.inappTransactionActiveRecord;
            SignedInShell.await(() -> transactions.findLastTransaction() != null);
            com.brarilix.app.db.InappTransaction transaction = transactions.findLastTransaction();
            assertEquals(order.get("customer_order_id").getAsLong(), transaction.getCustomerOrderId().longValue());
            assertEquals(6100L, transaction.getInappAmount().longValue());
        }
    }
}
