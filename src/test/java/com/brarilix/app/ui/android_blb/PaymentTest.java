package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.airbnb.lottie.Lottie;
import com.airbnb.lottie.LottieConfig;
import com.airbnb.lottie.network.LottieFetchResult;
import com.brarilix.app.ui.SignedInShell;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying gold orders it from the server, then hands Razorpay's checkout the order's payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void buyGoldOrdersAtTheLockedPriceAndOpensTheCheckoutForThatOrder() throws Exception {
        // The page's loading animation comes from a CDN, which cannot be had here: its answer is a blank animation.
        Lottie.initialize(new LottieConfig.Builder().setNetworkFetcher(url -> new LottieFetchResult() {
            public boolean isSuccessful() { return true; }
            public InputStream bodyByteStream() {
                return new ByteArrayInputStream("{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}".getBytes());
            }
            public String contentType() { return "application/json"; }
            public String error() { return null; }
            public void close() { }
        }).setEnableNetworkCache(false).build());
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/frag/blb_buy_gold", "buy_gold_pay");
            run.tap("buy_gold_pay");

            // The activities started so far (the app lock's among them), until the checkout's.
            AtomicReference<Intent> checkout = new AtomicReference<>();
            assertTrue(SignedInShell.await(() -> {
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
        } finally {
            Lottie.initialize(new LottieConfig.Builder().build());
        }
    }
}
