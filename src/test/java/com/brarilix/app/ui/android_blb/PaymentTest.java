package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: buying gold orders it from the server, then hands Razorpay's checkout the order's payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void buyGoldOrdersAtTheLockedPriceAndOpensTheCheckoutForThatOrder() throws Exception {
        try (BlbRun run = new BlbRun()) {
            run.open("app://reward/native/botNavPos=Hidden", "/frag/blb_buy_gold", "buy_gold_pay");
            run.tap("buy_gold_pay");

            // The activities started so far (the app lock's among them), until the checkout's.
            AtomicReference<Intent> checkout = new AtomicReference<>();
            assertTrue(run.await(() -> {
                for (Intent next; (next = shadowOf(run.tab).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null && "com.razorpay.CheckoutActivity".equals(next.getComponent().getClassName())) {
                        checkout.set(next);
                    }
                }
                return checkout.get() != null;
            }));

            String[] post = run.posts().get(0).split(" ", 2);
            assertEquals("/frag/gold_order", post[0]);
            JsonObject order = JsonParser.parseString(post[1]).getAsJsonObject();
            assertEquals("100", order.get("amount").getAsString());
            assertEquals("6000", order.get("goldLockPrice").getAsString());
            assertEquals("blk_91", order.get("blockId").getAsString());

            JSONObject options = new JSONObject(checkout.get().getStringExtra("OPTIONS"));
            assertEquals(10000, options.getLong("amount"));
            assertEquals("INR", options.getString("currency"));
            assertEquals("Rebase Gold", options.getString("name"));
            assertEquals("upi", options.getJSONObject("prefill").getString("method"));
            JSONObject notes = options.getJSONObject("notes");
            assertEquals(7001, notes.getLong("customerOrderId"));
            assertEquals("gold_mid", notes.getString("mid"));
            assertEquals("blk_91", notes.getString("blockId"));
        }
    }
}
