package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.google.gson.JsonObject;

import in.rebase.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoldWithdrawFragmentTest {

    private static final String TEXT = "{\"text\":\"%s\",\"textSize\":14,\"textColor\":\"#222222\",\"spanText\":\"%s\",\"spanTextSize\":12,\"spanTextColor\":\"#222222\"}";

    private static String card() {
        String[] names = {"headerText", "bankDetailsText", "toolTipText", "upperMainText", "upperSubText", "lowerMainText", "lowerSubText"};
        StringBuilder data = new StringBuilder();
        for (String name : names) {
            data.append(data.length() == 0 ? "" : ",").append('"').append(name).append("\":").append(String.format(TEXT, name, name));
        }
        return "{\"component_name\":\"GOLD_WITHDRAW_INFO_CARD\",\"data\":{" + data + "}}";
    }

    @Test
    public void goldIsSoldAtTheLockedPriceForTheEnteredAmount() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.page("/feature/5", "[{\"component_name\":\"EXTRA_DATA\",\"augmontEnable\":true,\"goldSellMaxQuantity\":100,"
                    + "\"goldSellMinQuantity\":1,\"goldSellMaxAmount\":50000,\"goldSellMinAmount\":10,\"goldLockPriceSell\":\"5000\","
                    + "\"blockId\":\"blk-9\",\"expiryTime\":\"120\",\"isBankDetailAvailable\":true,\"goldCoinFlipUrl\":\"" + shell.backend.url() + "/users/0/anim/coin_flip\","
                    + "\"goldRedeemSpinnerText\":\"Why sell?%%Need money\"}," + card() + "]");
            shell.page("/anim/coin_flip", "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}");
            shell.start();
            GoldWithdrawFragment page = (GoldWithdrawFragment) shell.open(R.layout.gold_withdraw, null);
            SignedInShell.await(() -> ((TextView) page.getView().findViewById(R.id.gold_withdraw_info_header_text)).length() > 0);

            ((Spinner) page.getView().findViewById(R.id.gold_withdraw_spinner_reason)).setSelection(1);
            SignedInShell.idle();
            ((EditText) page.getView().findViewById(R.id.gold_withdraw_input_amount_text)).setText("500");
            // amount * 1000 / price: 500 rupees at 5000 is 100 mg
            assertEquals("100.00", ((EditText) page.getView().findViewById(R.id.gold_withdraw_input_quantity_text)).getText().toString());
            Button redeem = page.getView().findViewById(R.id.gold_withdraw_button);
            assertTrue(redeem.isEnabled());
            redeem.performClick();
            SignedInShell.await(() -> shell.backend.goldOrders.containsKey(shell.user.userId));

            List<JsonObject> orders = shell.backend.goldOrders.get(shell.user.userId);
            assertEquals("SELL", orders.get(0).get("type").getAsString());
            assertEquals("PAID", orders.get(0).get("customer_order_status").getAsString());
            assertEquals("blk-9", orders.get(0).get("blockId").getAsString());
            assertEquals("5000.0", orders.get(0).get("goldLockPriceSell").getAsString());
            assertEquals("Need money", orders.get(0).get("dropdownReason").getAsString());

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
}
