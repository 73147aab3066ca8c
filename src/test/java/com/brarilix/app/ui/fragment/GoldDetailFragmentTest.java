package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilix.app.ui.SignedInShell;
import com.facebook.drawee.view.GenericDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.rebase.app.R;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoldDetailFragmentTest {

    @Test
    public void goldDetailsFromTheGoldTabListTheUsersOrdersAndBuyAtTheLockedPriceByUpi() throws Exception {
        // On a device the app's window is shown, which starts its images' loads; Robolectric marks windows shown only when asked.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        try (SignedInShell shell = new SignedInShell()) {
            // A sale the user made before, kept by the server as the sell page posts it.
            shell.backend.goldOrders.put(shell.user.userId, Collections.synchronizedList(new ArrayList<>(List.of(JsonParser.parseString(
                    "{\"type\":\"SELL\",\"goldLockPriceSell\":\"5000\",\"amount\":\"500\",\"customer_order_id\":900,\"customer_order_status\":\"PAID\"}")
                    .getAsJsonObject()))));
            shell.startSignedIn();
            shell.tapTab(2);
            shell.tapText("Gold details");
            assertTrue(SignedInShell.await(() -> shell.tab.getCurrentSubFragment() instanceof GoldDetailFragment));
            GoldDetailFragment page = (GoldDetailFragment) shell.tab.getCurrentSubFragment();

            // The price card shows the server's locked price; its buy button opens the buy sheet, whose Buy orders at it.
            assertTrue(SignedInShell.await(() -> SignedInShell.find(page.getView(), "Rs 6000 a gram") != null));
            assertEquals("6000", page.goldLockPrice);
            ViewGroup priceCard = (ViewGroup) SignedInShell.find(page.getView(), "24K gold price").getParent().getParent().getParent();
            priceCard.getChildAt(1).performClick();
            Button buy = (Button) page.linearLayoutBuyGold.getChildAt(1);
            buy.performClick();
            SignedInShell.await(() -> shell.backend.goldOrders.get(shell.user.userId).size() == 2);
            JsonObject order = shell.backend.goldOrders.get(shell.user.userId).get(1);
            assertEquals("BUY", order.get("type").getAsString());
            assertEquals("6000", order.get("goldLockPrice").getAsString());
            assertEquals("blk_91", order.get("blockId").getAsString());

            // The payment starts: its in-app transaction, for this order and at the order's amount (in paise), is kept.
            com.brarilix.app.interactor.InappTransactionActiveRecord transactions = shell.tab.mPaymentRequestHandler.inappTransactionActiveRecord;
            SignedInShell.await(() -> transactions.findLastTransaction() != null);
            com.brarilix.app.db.InappTransaction transaction = transactions.findLastTransaction();
            assertEquals(order.get("customer_order_id").getAsLong(), transaction.getCustomerOrderId().longValue());
            assertEquals(600000L, transaction.getInappAmount().longValue());

            // Scrolled down to the orders: the sale's texts laid out at their height, its picture fetched through Fresco
            // and drawn at its size.
            RecyclerView cards = (RecyclerView) priceCard.getParent().getParent().getParent();
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            assertTrue(SignedInShell.await(() -> SignedInShell.find(page.getView(), "Rs 500") != null
                    && SignedInShell.find(page.getView(), "Rs 500").getHeight() > 0));
            assertTrue(SignedInShell.find(page.getView(), "at Rs 5000 a gram").getHeight() > 0);
            TextView sold = SignedInShell.find(page.getView(), "Sold");
            GenericDraweeView image = (GenericDraweeView) ((ViewGroup) sold.getParent().getParent()).getChildAt(0);
            assertTrue(SignedInShell.await(() -> image.getHierarchy().hasImage()));
            assertTrue(image.getWidth() + "x" + image.getHeight(), image.getWidth() > 1 && image.getHeight() > 1);
            Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            image.draw(new Canvas(drawn));
            assertEquals(0xFFD4AF37, drawn.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }

    /** The image under the view that shows the drawable resource. */
    private static ImageView image(View view, int drawable) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = image(((ViewGroup) view).getChildAt(i), drawable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theViewAllOfMoreThanThreeOrdersOpensTheirHistory() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            List<JsonObject> orders = Collections.synchronizedList(new ArrayList<>());
            for (int id = 901; id <= 904; id++) {
                orders.add(JsonParser.parseString("{\"type\":\"SELL\",\"goldLockPriceSell\":\"5000\",\"amount\":\"500\",\"customer_order_id\":"
                        + id + ",\"customer_order_status\":\"PAID\"}").getAsJsonObject());
            }
            shell.backend.goldOrders.put(shell.user.userId, orders);
            shell.startSignedIn();
            shell.tapTab(2);
            shell.tapText("Gold details");
            assertTrue(SignedInShell.await(() -> shell.tab.getCurrentSubFragment() instanceof GoldDetailFragment));
            GoldDetailFragment page = (GoldDetailFragment) shell.tab.getCurrentSubFragment();
            assertTrue(SignedInShell.await(() -> SignedInShell.find(page.getView(), "24K gold price") != null));
            RecyclerView cards = (RecyclerView) SignedInShell.find(page.getView(), "24K gold price").getParent().getParent().getParent().getParent().getParent().getParent();
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            assertTrue(SignedInShell.await(() -> image(page.getView(), R.drawable.gold_view_all) != null));

            image(page.getView(), R.drawable.gold_view_all).performClick();
            SignedInShell.idle();
            Dialog history = ShadowDialog.getLatestDialog();
            assertTrue(history.isShowing());
            for (int id = 901; id <= 904; id++) {
                assertTrue(SignedInShell.find(history.getWindow().getDecorView(), "Order " + id) != null);
            }
        }
    }
}
