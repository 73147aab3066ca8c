package com.brarilix.app.paymentRequestHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.brarilix.app.datasync.BulkSyncWorker;
import com.brarilix.app.db.InappTransaction;
import com.brarilix.app.events.GenericAppEvent;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;
import com.brarilix.common.EmandateRegistrationDto;
import com.brarilix.common.LenderDto;
import com.brarilix.common.RazorPayTransactionStatus;
import com.fenbelix.core.activity.BaseDialogManager;
import com.razorpay.Checkout;
import com.razorpay.CheckoutActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import local.backend.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Razorpay payments started from the main shell against the back-end stand-in. Razorpay's own
 * page cannot run here: the test reads what the app hands Checkout, and plays Razorpay's result.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private SignedInShell shell;
    private BackendServer backend;
    private TabActivity tab;

    @Before
    public void setUp() throws Exception {
        shell = new SignedInShell();
        shell.startSignedIn();
        backend = shell.backend;
        tab = shell.tab;
    }

    @After
    public void tearDown() {
        shell.close();
    }

    /** The options the app handed Razorpay's checkout, once it opened. */
    private JSONObject checkoutOptions() throws Exception {
        Intent[] checkout = new Intent[1];
        SignedInShell.await(() -> {
            for (ShadowActivity.IntentForResult started; checkout[0] == null && (started = shadowOf(tab).getNextStartedActivityForResult()) != null; ) {
                if (CheckoutActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                    checkout[0] = started.intent;
                }
            }
            return checkout[0] != null;
        });
        assertNotNull("checkout did not open", checkout[0]);
        return new JSONObject(checkout[0].getStringExtra("OPTIONS"));
    }

    /** The in-app transaction the app stored for the checkout, pushed to the server as the sync worker does. */
    private InappTransaction syncedTransaction(String merchantOrderId) throws Exception {
        InappTransaction row = tab.mPaymentRequestHandler.inappTransactionActiveRecord.getTransactionBySmartCoinTransactionId(merchantOrderId);
        assertEquals(RazorPayTransactionStatus.INITIATE, row.getStatus());
        tab.dataSyncServiceHandler.startSyncService();
        SignedInShell.await(() -> backendStatus(merchantOrderId) != null);
        return row;
    }

    /** The status of the server's copy of the transaction. */
    private String backendStatus(String merchantOrderId) {
        return backend.records.getOrDefault(shell.user.userId, java.util.List.of()).stream()
                .filter(r -> r.json.toString().contains(merchantOrderId))
                .map(r -> r.json.get("status").getAsString()).findFirst().orElse(null);
    }

    private String pageTexts() {
        View view = tab.getCurrentSubFragment().getView();
        return view == null ? "" : SignedInShell.texts(view);
    }

    private static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES"),
                new IvParameterSpec("YOUR_AES_IV_16B_".getBytes()));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes()));
    }

    @Test
    public void anOrderRepaymentOpensCheckoutAndItsCaptureOpensThePagesNextPage() throws Exception {
        LenderDto lender = new LenderDto().setMid("MID1").setApiKey(encrypt("rzp_test_k1")).setDescription("Gold")
                .setPaymentPageDisplayName("Rebase Gold").setPaymentPageLogoImgUrl("https://img.example/logo.png");
        JSONObject extra = new JSONObject().put("component", "blb").put("uri", "app://reward/native/")
                .put("dataUri", "/frag/goldPage").put("baseUri", "null").put("lender", lender);
        tab.startPayment(77L, tab.getDynamicViewHelper().getProfileDetailModel(), 15000L, "upi", 150L,
                new JSONObject().put("customerOrderId", 77L), extra);

        JSONObject options = checkoutOptions();
        assertEquals("rzp_test_k1", options.getString("key"));
        assertEquals(15000, options.getInt("amount"));
        assertEquals("Rebase Gold", options.getString("name"));
        JSONObject notes = options.getJSONObject("notes");
        assertEquals("MID1", notes.getString("mid"));
        assertEquals(77, notes.getLong("customerOrderId"));
        String orderId = notes.getString("merchant_order_id");
        syncedTransaction(orderId);

        // Razorpay took the payment (the server captures only a payment it knows was paid).
        backend.paidPayments.add("pay_R1");
        tab.onPaymentSuccess("pay_R1");
        // Once the server has captured it, the order's page names the one to open next.
        assertTrue(shell.page(), shell.awaitPage("/frag/goldPage"));
        assertEquals("CAPTURED", backendStatus(orderId));
    }

    @Test
    public void aLineOfCreditRepaymentIsCapturedAndItsRowUpdated() throws Exception {
        tab.startPaymentForLOC(tab.getDynamicViewHelper().getProfileDetailModel().getProfile(), 150000L, 1500L,
                tab.getCurrentSubFragment(), "upi");

        JSONObject options = checkoutOptions();
        assertEquals("loc_payment", options.getString("description"));
        assertEquals("150000", options.getString("amount"));
        assertEquals(1500, options.getJSONObject("notes").getLong("settelment_amount"));
        InappTransaction row = tab.mPaymentRequestHandler.inappTransactionActiveRecord.findLastTransaction();
        syncedTransaction(row.getMerchantTransactionId());

        // Razorpay took the payment (the server captures only a payment it knows was paid).
        backend.paidPayments.add("pay_L1");
        tab.onPaymentSuccess("pay_L1");
        SignedInShell.await(() -> "pay_L1".equals(tab.mPaymentRequestHandler.inappTransactionActiveRecord
                .getTransactionBySmartCoinTransactionId(row.getMerchantTransactionId()).getThirdPartyTransactionId()));
        InappTransaction captured = tab.mPaymentRequestHandler.inappTransactionActiveRecord
                .getTransactionBySmartCoinTransactionId(row.getMerchantTransactionId());
        assertEquals("pay_L1", captured.getThirdPartyTransactionId());
        assertEquals(RazorPayTransactionStatus.CAPTURED, captured.getStatus());
        assertEquals(Boolean.TRUE, captured.getCaptured());
        assertEquals(1500L, captured.getAmount());
    }

    /** The user leaves a gold checkout unpaid: its order's transaction is on the server, still INITIATE; its merchant order id. */
    private String abandonedGoldOrder() throws Exception {
        shell.open("app://reward/native/botNavPos=Gold", "/frag/goldPage/section/goldDetails", "gold_buy");
        shell.tap("gold_buy");
        shell.tap("buy_gold_pay");
        String goldOrder = checkoutOptions().getJSONObject("notes").getString("merchant_order_id");
        syncedTransaction(goldOrder);
        tab.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user");
        ((BaseDialogManager) tab.getDialogManager()).dismissTopDialog();
        return goldOrder;
    }

    /** What the app logs of the server's answers, from now on. */
    private List<String> answers() {
        List<String> answers = new ArrayList<>();
        tab.eventBus.register(new Object() {
            @Subscribe
            public void on(GenericAppEvent event) {
                answers.add(event.getLog());
            }
        });
        return answers;
    }

    @Test
    public void theCurrentLoansAutoPayOpensTheServersMandateCheckoutAndItsCaptureTakesNoAbandonedOrder() throws Exception {
        String goldOrder = abandonedGoldOrder();
        List<String> answers = answers();
        // The current loan, as the raised-limit popup's "Current loan" opens it.
        shell.open("app://reward/native/botNavPos=Loans", "/frag/current_loan", "current_loan_autopay");
        shell.tap("current_loan_autopay");

        // The server's mandate: its order, its mid, and the lender key it sent encrypted.
        JSONObject options = checkoutOptions();
        assertEquals(1, backend.blb.mandates.size());
        String mid = backend.blb.mandates.keySet().iterator().next();
        assertEquals("rzp_test_mandate", options.getString("key"));
        assertEquals("emandate", options.getString("method"));
        assertEquals("1", options.getString("recurring"));
        assertEquals(backend.blb.mandates.get(mid), options.getString("order_id"));
        assertEquals("cust_" + shell.user.userId, options.getString("customer_id"));
        assertEquals(mid, options.getJSONObject("notes").getString("mid"));

        // Razorpay took the mandate's payment; with the default setting the app sends it to the capture path.
        backend.paidPayments.add("pay_E2");
        tab.onPaymentSuccess("pay_E2");
        assertTrue(answers.toString(), SignedInShell.await(() -> answers.stream().anyMatch(log -> log.contains("successfully returned from backend"))));
        // Its answer is the mandate's own paid payment; the abandoned order stays unpaid.
        assertTrue(answers.toString(), answers.stream().anyMatch(log -> log.contains("\"success\":true") && log.contains("\"method\":\"emandate\"")));
        assertEquals("INITIATE", backendStatus(goldOrder));
    }

    @Test
    public void theServersMandateControllerTakesThePaidMandateAndNoAbandonedOrder() throws Exception {
        String goldOrder = abandonedGoldOrder();
        List<String> answers = answers();

        // A setting only the server sends reaches the app with the periodic bulk sync (the work WorkManager runs).
        backend.clientConfig.put("emandate_request_controller", "true");
        new BulkSyncWorker(tab, new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("work_type", "schedule_bulk_sync").build(),
                List.of(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null)).doWork();
        tab.dataSyncServiceHandler.startSyncService();
        assertTrue(SignedInShell.await(() -> shell.prefs.getLong("last_sync_timestamp", 0) > 0));

        EmandateRegistrationDto dto = new EmandateRegistrationDto();
        dto.setMid("EMID");
        dto.setApiKey(encrypt("rzp_test_mandate"));
        tab.startPaymentForEmandateBlb(dto, tab.getCurrentSubFragment());
        checkoutOptions();
        backend.paidPayments.add("pay_E1");
        tab.onPaymentSuccess("pay_E1");
        // The controller takes the mandate: the wait closes on its answer, without the capture path's "signed" dialog.
        assertTrue(SignedInShell.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(((BaseDialogManager) tab.getDialogManager()).peekDialog());
        // Its answer is the mandate's own paid payment; the abandoned order stays unpaid.
        assertTrue(answers.toString(), answers.stream().anyMatch(log -> log.contains("\"success\":true") && log.contains("\"method\":\"emandate\"")));
        assertEquals("INITIATE", backendStatus(goldOrder));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCancelledEmandateCheckoutShowsTheServersCancelDialog() throws Exception {
        EmandateRegistrationDto dto = new EmandateRegistrationDto();
        dto.setOrderId("order_5");
        dto.setApiKey(encrypt("rzp_test_mandate"));
        tab.startPaymentForEmandateBlb(dto, tab.getCurrentSubFragment());
        checkoutOptions();

        // The user backs out of Razorpay's mandate page.
        tab.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user");
        assertTrue(SignedInShell.await(() -> tab.getDynamicDialog() != null
                && SignedInShell.texts(tab.getDynamicDialog().getWindow().getDecorView()).contains("e-mandate was not set up")));
        DynamicDialog dialog = tab.getDynamicDialog();
        assertTrue(SignedInShell.onPanel(SignedInShell.find(dialog.getWindow().getDecorView(), "e-mandate was not set up")));
        SignedInShell.find(dialog.getWindow().getDecorView(), "OK").performClick();
        SignedInShell.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theWebPaymentOpensTheServersPaymentPage() throws Exception {
        tab.startWebPayment();

        SignedInShell.await(() -> String.valueOf(tab.getCurrentSubFragment().getArguments()).contains("/frag/payments_web/section/new"));
        assertTrue(String.valueOf(tab.getCurrentSubFragment().getArguments()).contains("/frag/payments_web/section/new"));
        SignedInShell.await(() -> pageTexts().contains("Pay online"));
        assertTrue(pageTexts().contains("Pay online"));
    }
}
