// Stands in for the back end's answers to the actions of server-driven pages (blocking consent,
// forms, loans, offer zone, gold orders, auto-pay mandates, referral), which cannot be had here: BackendServer hands
// a signed-in user's request here first; what is posted is kept per user, and each answer is
// worked out from it (the page to open next, the order made, the discount a coupon gives).
package local.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BlbActions {

    /** Users who have not yet accepted the current privacy policy and terms. */
    public final Set<String> consentPending = ConcurrentHashMap.newKeySet();
    /** What each user posted to these paths, as "path body", in order. */
    public final Map<String, List<String>> posts = new ConcurrentHashMap<>();
    /** Discount codes the lender offers, with the amount each takes off the fee. */
    public final Map<String, Long> coupons = new ConcurrentHashMap<>();
    /** Pages that moved: the old data uri, and the one the app is sent to instead. */
    public final Map<String, String> moved = new ConcurrentHashMap<>();
    /** The Razorpay orders of the mandates issued, by the mid given each (its payment is told by it). */
    public final Map<String, String> mandates = new ConcurrentHashMap<>();
    /** Gold orders by user (BackendServer.goldOrders), a gold_order's among them. */
    public final Map<String, List<JsonObject>> goldOrders = new ConcurrentHashMap<>();
    private final AtomicLong orders = new AtomicLong(7000);

    /** Answers sub (the path after /users/uid) when it is one of these; false leaves it to the server. */
    boolean handle(HttpExchange ex, String method, BackendServer.User user, String sub, String text) throws IOException {
        if (sub.equals("/frag/privacy_tnc_consent")) {
            send(ex, String.valueOf(consentPending.contains(user.userId)));
            return true;
        }
        if ("GET".equals(method) && moved.containsKey(sub)) {
            // A retired page answers where it went, as the app's redirect error.
            JsonObject reply = new JsonObject();
            reply.addProperty("blb_response_error", true);
            reply.addProperty("uri", "app://reward/native/botNavPos=Hidden");
            reply.addProperty("data_uri", moved.get(sub));
            reply.addProperty("baseUri", "");
            send(ex, reply.toString());
            return true;
        }
        if ("GET".equals(method) && sub.equals("/emandate_registration")) {
            // An auto-pay mandate: a new Razorpay order and mid for it, and its checkout's lender key, encrypted.
            long order = orders.incrementAndGet();
            mandates.put("emandate_" + order, "order_" + order);
            JsonObject dto = new JsonObject();
            dto.addProperty("orderId", "order_" + order);
            dto.addProperty("customerId", "cust_" + user.userId);
            dto.addProperty("displayName", "Rebase");
            dto.addProperty("description", "Auto-pay of your loan dues");
            dto.addProperty("mid", "emandate_" + order);
            dto.addProperty("apiKey", encrypt("rzp_test_mandate"));
            send(ex, redirect("app://reward/action/", "razorpay_emandate/" + dto).toString());
            return true;
        }
        if (!"POST".equals(method)) {
            return false;
        }
        if (sub.equals("/frag/blocking_flow_consent")) {
            // Every blocking_consent_ box must come back accepted.
            if (text.contains("blocking_consent_") && !text.contains("\"false\"")) {
                consentPending.remove(user.userId);
            }
            keep(user, sub, text);
            send(ex, "true");
        } else if (sub.startsWith("/frag/submit_details")) {
            // Kept; the page that confirms them lists what was saved (the app fills in values=).
            keep(user, sub, text);
            send(ex, redirect("app://reward/native/botNavPos=Hidden", "/frag/details_saved/values=").toString());
        } else if (sub.startsWith("/frag/apply_loan") && !loan(text).has("loan_amount")) {
            // No card shown (an amount picked, not its duration): no loan; the offer opens again.
            JsonObject reply = redirect("app://reward/native/botNavPos=Hidden", "/frag/blb_loan_offer");
            reply.addProperty("userLoan", "");
            send(ex, reply.toString());
        } else if (sub.startsWith("/frag/apply_loan")) {
            keep(user, sub, text);
            JsonObject reply = redirect("app://reward/native/botNavPos=Loans", "/frag/myLoans/section/loansList");
            JsonObject loan = loan(text);
            loan.addProperty("id", orders.incrementAndGet());
            loan.addProperty("status", "APPLIED");
            reply.addProperty("userLoan", loan.toString());
            send(ex, reply.toString());
        } else if (sub.equals("/frag/reject_loan")) {
            // The offer is turned down; the app then sends its form again as a new application.
            keep(user, sub, text);
            send(ex, "true");
        } else if (sub.equals("/frag/check_discount")) {
            keep(user, sub, text);
            String code = JsonParser.parseString(text).getAsJsonObject().get("discountCode").getAsString();
            // An unknown code is answered with nothing, which the app shows as a wrong coupon.
            send(ex, coupons.containsKey(code) ? String.valueOf(coupons.get(code)) : "");
        } else if (sub.startsWith("/frag/gold_order")) {
            // A gold order at the locked price (kept in goldOrders as a buy), and the lender whose checkout takes its payment.
            keep(user, sub, text);
            JsonObject lender = new JsonObject();
            lender.addProperty("paymentPageDisplayName", "Rebase Gold");
            lender.addProperty("description", "Digital gold");
            lender.addProperty("mid", "gold_mid");
            lender.addProperty("apiKey", encrypt("rzp_test_gold"));
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orders.incrementAndGet());
            order.add("lender", lender);
            JsonObject kept = JsonParser.parseString(text).getAsJsonObject();
            kept.addProperty("type", "BUY");
            kept.add("customer_order_id", order.get("orderId"));
            kept.addProperty("customer_order_status", "CREATED");
            goldOrders.computeIfAbsent(user.userId, k -> Collections.synchronizedList(new ArrayList<>())).add(kept);
            send(ex, order.toString());
        } else {
            return false;
        }
        return true;
    }

    /**
     * The loan an offer's posted form applies for: the amount, months, coupon and cover of the card shown (the visible
     * loanDetailsCard_{amount}_{months}[_{coupon}] posted, and its insuranceNeeded_ tick, cover taken when none); no
     * loan_amount when no card was shown.
     */
    static JsonObject loan(String text) {
        JsonObject form = JsonParser.parseString(text).getAsJsonObject();
        JsonObject loan = new JsonObject();
        for (String key : form.keySet()) {
            Matcher card = Pattern.compile("loanDetailsCard_(\\d+)_(\\d+)(?:_(.+))?").matcher(key);
            if (card.matches()) {
                loan.addProperty("loan_amount", card.group(1));
                loan.addProperty("months", card.group(2));
                loan.addProperty("discountCode", card.group(3));
                JsonElement tick = form.get("insuranceNeeded_" + card.group(1) + "_" + card.group(2));
                loan.addProperty("insurance", tick == null || tick.getAsBoolean());
            }
        }
        return loan;
    }

    /**
     * Lender API keys travel encrypted with the payment key the app is configured with (its
     * client config user_payment_generation.key / init_vector; the app's defaults here).
     */
    private static String encrypt(String text) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec("YOUR_AES_IV_16B_".getBytes(StandardCharsets.UTF_8)));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    void keep(BackendServer.User user, String sub, String text) {
        posts.computeIfAbsent(user.userId, k -> Collections.synchronizedList(new ArrayList<>())).add(sub + " " + text);
    }

    private static JsonObject redirect(String uri, String dataUri) {
        JsonObject param = new JsonObject();
        param.addProperty("uri", uri);
        param.addProperty("dataUri", dataUri);
        return param;
    }

    private static void send(HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", text.startsWith("{") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
