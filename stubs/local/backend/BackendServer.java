// Stands in for the app's own back end (reached at Config.webAppUrl), the offline-KYC service
// (KycService.baseUrl) and the MoEngage SDK's server (moengage.server.url), none of which can be had here: a loopback HTTP server that answers only the
// paths the app calls, keeps users, tokens, OTPs, records and uploaded files in memory (files under a
// folder), and answers from what it was sent. OTPs go to its log, as an SMS gateway would send them.
package local.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public class BackendServer implements AutoCloseable {

    /** A signed-up user: the sign-in ids it came with, its tokens, phone and onboarding state. */
    public static class User {
        public String userId, socialId, name, email, phone, authToken, refreshKey, accessKey, otp;
        public String locale;
        public boolean phoneVerified;
        public long lastLogin, rewardPoints;
        /** The locations the app sent: "flow latitude,longitude". */
        public final List<String> locations = new ArrayList<>();
        /** What the app last sent as device params (JSON), and the permission states it reported. */
        public String deviceParams;
        public final Map<String, String> permissions = new ConcurrentHashMap<>();
    }

    /** A record the app synced, with the time the server last wrote it. */
    public static class Record {
        public final String resource;
        public final JsonObject json;
        final long updatedAt;

        public Record(String resource, JsonObject json, long updatedAt) {
            this.resource = resource;
            this.json = json;
            this.updatedAt = updatedAt;
        }
    }

    /** Record class names by the resource paths the app's records sync to (db/*.getResourcePath). */
    private static final Map<String, String> RECORD_CLASSES = new LinkedHashMap<>();

    static {
        String[][] pairs = {{"account_books", "AccountBook"}, {"account_book_entries", "AccountBookEntry"},
                {"account_book_targets", "AccountBookTarget"}, {"bank_account", "BankAccount"},
                {"emandate_user_registration_details", "EmandateUserRegistrationDetail"},
                {"inapp_transaction", "InappTransaction"}, {"user_loans", "Loan"}, {"payments", "Payment"},
                {"profile", "Profile"}, {"requirements", "UserLoanProductRequirement"},
                {"user_credit_data", "UserCreditData"}, {"user_external_bi_events", "UserExternalBiEvent"},
                {"user_references", "UserReference"}, {"files", "UserFile"}};
        for (String[] pair : pairs) {
            RECORD_CLASSES.put(pair[0], pair[1]);
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final HttpServer server;
    final File screens;
    private final File uploads;

    /** The MoEngage SDK's server paths (the SDK's API layer, with system property moengage.server.url pointing here). */
    private static final java.util.regex.Pattern MOENGAGE_PATH =
            java.util.regex.Pattern.compile("^/(report/add|device/add|device/authorize|config|logs|inapp)/");

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The paths (under /users/{uid}) of user requests refused for a bad checksum. */
    public final List<String> refused = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** When each device last opened the app before any user signed in on it (check_login's device_id). */
    public final Map<String, Long> deviceLogins = new ConcurrentHashMap<>();
    public final Map<String, List<Record>> records = new ConcurrentHashMap<>();
    public final List<String> biEvents = new ArrayList<>();
    public final List<String> userData = new ArrayList<>();
    /** What the MoEngage SDK sent, by path, and the device tokens it was given. */
    public final Map<String, List<String>> sdkPosts = new ConcurrentHashMap<>();
    private final Map<String, Boolean> sdkTokens = new ConcurrentHashMap<>();
    /** KYC sessions: session id → {captcha, aadhaar, otp}. */
    public final Map<String, String[]> kycSessions = new ConcurrentHashMap<>();
    /** Builds with a lower version code are told to upgrade (/appUpgrade/blockOnUpgrade); 0 blocks none. */
    public volatile int minVersionCode;
    /** The answers to server-driven pages' actions (BlbActions). */
    public final BlbActions blb = new BlbActions();
    /** What the server-driven pages' actions sent (BlbJobPaths): star ratings. */
    public final List<String> ratings = new ArrayList<>();
    /** The support line that the app's call button dials (/frag/faq/section/phoneIntent). */
    public volatile String supportPhone = "18001234567";
    /** Advertising ids whose analytics are blocked (/check_block_user answers "disabled" for them). */
    public final java.util.Set<String> blockedIds = ConcurrentHashMap.newKeySet();
    /** Razorpay payment ids that were paid (a test marks them); only these are captured. */
    public final java.util.Set<String> paidPayments = ConcurrentHashMap.newKeySet();
    /** The MoEngage in-app campaigns: each one's meta (as /inapp/meta/ lists it) and its payload, by campaign id. */
    public final Map<String, JsonObject> campaignMeta = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> campaignPayloads = new ConcurrentHashMap<>();
    /** The client settings (ClientConfiguration key → value, such as emandate_request_controller), sent with every /sync. */
    public final Map<String, String> clientConfig = new ConcurrentHashMap<>();
    /** The short links made under the referral link domain (/link/{n}, n the index), each the long link it leads to. */
    public final List<String> shortLinks = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final BlbJobPaths blbJobPaths = new BlbJobPaths(this);
    /** The bank-statement loan flow's paths (BankStatementPaths): aggregator checks and consents, statement checks, bank account. */
    public final BankStatementPaths bankStatements = new BankStatementPaths(this);
    private final LoanOfferPaths loanOfferPaths = new LoanOfferPaths(this);
    /** The user's own pages (AccountPaths): current loan and its payment page, loan details, documents and agreement, savings goal. */
    private final AccountPaths accountPaths = new AccountPaths(this);

    public BackendServer(int port, File screens, File uploads) throws IOException {
        this.screens = screens;
        this.uploads = uploads;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        // The domain of the app's short links (referral invites) is this server's /link.
        clientConfig.put("referral_link_domain", url() + "/link");
        log("listening at " + url() + ", screens from " + screens);
    }

    /** Starts on the port (0: a free one), with the screens of the source tree and uploads under target/. */
    public static BackendServer start(int port) throws IOException {
        String dir = System.getProperty("backend.screens", "stubs/local/backend/screens");
        return new BackendServer(port, new File(dir), new File("target/backend-uploads"));
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
        System.out.println("App settings: -Drebase.web_app_url=" + backend.url() + " -Dkyc.service.url=" + backend.url() + "/"
                + " -Dmoengage.server.url=" + backend.url());
        Thread.currentThread().join();
    }

    private void log(String message) {
        System.out.println("[backend] " + message);
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            log(method + " " + ex.getRequestURI());
            if (path.equals("/v2.0/readKYC") || path.equals("/v1/photo/verifyPair")) {
                captureApi(ex, path, body);
            } else if (path.startsWith("/okyc/file/")) {
                kycFile(ex, path.substring(11));
            } else if (path.startsWith("/okyc/")) {
                kyc(ex, path.substring(6), body);
            } else if (path.startsWith("/users/onboarding/userLogin/create/")) {
                signIn(ex, path.substring(path.lastIndexOf('/') + 1), query);
            } else if (path.equals("/bi/") || path.equals("/bi")) {
                synchronized (biEvents) { biEvents.add(new String(body, StandardCharsets.UTF_8)); }
                send(ex, 200, "{\"success\":true}");
            } else if (path.startsWith("/check_block_user/")) {
                send(ex, 200, blockedIds.contains(path.substring(18)) ? "disabled" : "enabled");
            } else if (path.equals("/appUpgrade/blockOnUpgrade")) {
                send(ex, 200, String.valueOf(Integer.parseInt(query.getOrDefault("versionCode", "0")) < minVersionCode));
            } else if (path.equals("/link/") && "POST".equals(method)) {
                // A long link sent to the link domain is kept and answered with its short link.
                shortLinks.add(new String(body, StandardCharsets.UTF_8));
                send(ex, 200, url() + "/link/" + (shortLinks.size() - 1));
            } else if (path.matches("/link/\\d+") && Integer.parseInt(path.substring(6)) < shortLinks.size()) {
                ex.getResponseHeaders().set("Location", shortLinks.get(Integer.parseInt(path.substring(6))));
                send(ex, 302, "");
            } else if (path.startsWith("/user_loans/get_insurance_details/")) {
                String cover = loanOfferPaths.cover(path.substring(path.lastIndexOf('/') + 1));
                send(ex, cover == null ? 404 : 200, cover == null ? error("no such cover") : cover);
            } else if (path.startsWith("/agreements/")) {
                accountPaths.agreement(ex, path);
            } else if (path.startsWith("/images/")) {
                goldImage(ex);
            } else if (MOENGAGE_PATH.matcher(path).find()) {
                moengage(ex, path, new String(body, StandardCharsets.UTF_8));
            } else {
                int at = path.indexOf("/users/");
                if (at < 0) {
                    send(ex, 404, error("no such path"));
                    return;
                }
                String rest = path.substring(at + 7);
                int slash = rest.indexOf('/');
                String uid = slash < 0 ? rest : rest.substring(0, slash);
                String sub = slash < 0 ? "/" : rest.substring(slash);
                User user = users.get(uid);
                if (user == null) {
                    // Before sign-in the app asks with no user id: only screens and the start's check_login are served then.
                    if ("GET".equals(method) && sub.equals("/check_login")) {
                        Long last = deviceLogins.put(String.valueOf(query.get("device_id")), System.currentTimeMillis());
                        send(ex, 200, "{\"last_login\":" + (last == null ? 0 : last) + "}");
                        return;
                    }
                    if ("GET".equals(method) && screen(ex, sub, null)) {
                        return;
                    }
                    send(ex, 401, error("unknown user"));
                } else if (!signed(ex, user)) {
                    refused.add(sub);
                    send(ex, 401, error("bad checksum"));
                } else {
                    userRequest(ex, method, user, sub, query, body);
                }
            }
        } catch (Exception e) {
            log("failed: " + e);
            send(ex, 500, error(String.valueOf(e.getMessage())));
        }
    }

    /** Requests carry user_id, request_id and checksum = Base64(MD5(request_id + auth token)). */
    private boolean signed(HttpExchange ex, User user) throws Exception {
        String requestId = ex.getRequestHeaders().getFirst("request_id");
        String checksum = ex.getRequestHeaders().getFirst("checksum");
        if (requestId == null || checksum == null) {
            return false;
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest((requestId + user.authToken).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(md5).equals(checksum.trim());
    }

    private void signIn(HttpExchange ex, String loginType, Map<String, String> q) throws IOException {
        String socialId = q.containsKey("google_id") ? "google:" + q.get("google_id")
                : q.containsKey("fb_id") ? "fb:" + q.get("fb_id") : null;
        if (socialId == null) {
            send(ex, 400, error("google_id or fb_id needed"));
            return;
        }
        User user = null;
        for (User u : users.values()) {
            if (socialId.equals(u.socialId)) {
                user = u;
            }
        }
        if (user == null) {
            user = new User();
            user.userId = String.valueOf(ids.incrementAndGet());
            user.socialId = socialId;
            users.put(user.userId, user);
            log("signed up user " + user.userId + " (" + loginType + ")");
        }
        user.name = q.getOrDefault("name", user.name);
        user.email = q.getOrDefault("email", user.email);
        if (q.containsKey("phone_number")) {
            user.phone = q.get("phone_number");
        }
        // A user's tokens are kept once issued: the app may sign in twice at once and sign with either answer.
        if (user.authToken == null) {
            user.authToken = token();
            user.refreshKey = token();
            user.accessKey = token();
        }
        JsonObject u = new JsonObject();
        u.addProperty("user_id", user.userId);
        u.addProperty("access_token", user.authToken);
        u.addProperty("refresh_key", user.refreshKey);
        u.addProperty("access_key", user.accessKey);
        JsonObject reply = new JsonObject();
        reply.add("user", u);
        reply.add("param", nextStage(user));
        send(ex, 200, reply.toString());
    }

    private void userRequest(HttpExchange ex, String method, User user, String sub, Map<String, String> query,
                             byte[] body) throws Exception {
        String text = new String(body, StandardCharsets.UTF_8);
        if (blb.handle(ex, method, user, sub, text) || bankStatements.handle(ex, method, user, sub, body)
                || LoanStepPaths.handle(blb, ex, method, user, sub, text) || accountPaths.handle(ex, method, user, sub, text)
                || RewardPaths.handle(this, ex, method, user, sub, text)) {
            return;
        }
        String blbJobAnswer = blbJobPaths.answer(user, method, sub, query, text);
        blbJobAnswer = blbJobAnswer != null ? blbJobAnswer : loanOfferPaths.answer(user, method, sub, text);
        if (blbJobAnswer != null) {
            send(ex, 200, blbJobAnswer);
        } else if (sub.equals("/get_oauth_tokens")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("refresh_key", user.refreshKey);
            reply.addProperty("access_key", user.accessKey);
            send(ex, 200, reply.toString());
        } else if (sub.equals("/otp/") || sub.equals("/application/otp/") || sub.equals("/otp/verifyOnCall/")) {
            send(ex, 200, String.valueOf(sendOtp(user, sub.contains("OnCall") ? "call" : "SMS")));
        } else if (sub.startsWith("/otp/verify")) {
            boolean ok = user.otp != null && user.otp.equals(query.get("otp"));
            if (ok) {
                user.phoneVerified = true;
                user.otp = null;
            }
            send(ex, 200, String.valueOf(ok));
        } else if (sub.equals("/onboarding/phone")) {
            user.phone = parseForm(text).get("phone_number");
            sendOtp(user, "SMS");
            send(ex, 200, redirect("Hidden", "/onboarding/userStage/PHONE_OTP").toString());
        } else if (sub.equals("/onboarding/otp")) {
            String otp = parseForm(text).get("otp");
            if (user.otp != null && user.otp.equals(otp)) {
                user.phoneVerified = true;
                user.otp = null;
            }
            send(ex, 200, nextStage(user).toString());
        } else if (sub.equals("/onboarding/nextStage")) {
            send(ex, 200, nextStage(user).toString());
        } else if (sub.equals("/frag/privacy_tnc_consent")) {
            send(ex, 200, "false");
        } else if (sub.startsWith("/check_block_user/")) {
            send(ex, 200, blockedIds.contains(sub.substring(18)) ? "disabled" : "enabled");
        } else if (sub.equals("/frag/faq/section/phoneIntent")) {
            send(ex, 200, supportPhone);
        } else if (sub.equals("/check_login")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("last_login", user.lastLogin);
            user.lastLogin = System.currentTimeMillis();
            send(ex, 200, reply.toString());
        } else if (sub.equals("/send_device_params")) {
            user.deviceParams = text;
            send(ex, 200, "{\"success\":true}");
        } else if (sub.equals("/permissions/accept")) {
            user.permissions.putAll(query);
            send(ex, 200, "true");
        } else if (sub.equals("/language/update/")) {
            user.locale = parseForm(text).get("locale");
            send(ex, 200, "true");
        } else if (sub.startsWith("/rewards/update")) {
            user.rewardPoints += Long.parseLong(query.getOrDefault("rewardPoints", "0"));
            JsonObject reply = new JsonObject();
            reply.addProperty("blb_response_success", true);
            reply.addProperty("uri", "app://reward/native/botNavPos=Rewards");
            reply.addProperty("data_uri", "/reward_details/");
            reply.addProperty("base_uri", "/rewards");
            send(ex, 200, reply.toString());
        } else if (sub.startsWith("/v2/user_data") || sub.startsWith("/v3/user_data")) {
            synchronized (userData) { userData.add(text); }
            send(ex, 200, "{\"success\":true}");
        } else if (sub.equals("/bi/") || sub.equals("/userdata/")) {
            List<String> list = sub.equals("/bi/") ? biEvents : userData;
            synchronized (list) { list.add(text); }
            send(ex, 200, "{\"success\":true}");
        } else if (sub.startsWith("/sync")) {
            send(ex, 200, bulkSync(user, Long.parseLong(query.getOrDefault("last_sync_timestamp", "0"))));
        } else if (sub.startsWith("/files/") && "POST".equals(method)) {
            upload(ex, user, sub.substring(7), body);
        } else if (sub.startsWith("/location/") && "POST".equals(method)) {
            synchronized (user.locations) {
                user.locations.add(sub.substring(10) + " " + query.get("latitude") + "," + query.get("longitude"));
            }
            send(ex, 200, nextStage(user).toString());
        } else if (sub.startsWith("/get_transaction_and_capture/") || sub.startsWith("/process_emandate/")) {
            capture(ex, user, sub.split("/"));
        } else if (sub.startsWith("/payments/create_document/")) {
            JsonObject response = new JsonObject();
            response.addProperty("id", "doc_" + ids.incrementAndGet());
            send(ex, 200, success(response));
        } else if (sub.equals("/payments/download_document") || sub.equals("/inapp_transaction/openPaymentPage")) {
            JsonObject response = new JsonObject();
            response.addProperty("id", "pl_" + user.userId);
            send(ex, 200, sub.startsWith("/payments") ? success(response) : "pl_" + user.userId);
        } else if ("GET".equals(method) && sub.equals("/gold_detail")) {
            send(ex, 200, goldDetail(user));
        } else if ("GET".equals(method) && sub.equals("/feature/5")) {
            send(ex, 200, goldSell(user));
        } else if ("GET".equals(method) && sub.startsWith("/b2f2_feature/2/page/")) {
            // The gold page's price pages (its price, calculator and alert buttons), opened as web pages.
            JsonObject price = goldPrice();
            send(ex, 200, "<html><body><h2>Gold price</h2><p>24K gold: Rs " + price.get("goldLockPrice").getAsString()
                    + " a gram, locked till " + price.get("expiryTime").getAsString() + "</p></body></html>");
        } else if ("POST".equals(method) && (sub.equals("/buy_gold/") || sub.equals("/sell_gold/"))) {
            send(ex, 200, goldOrder(user, sub.equals("/buy_gold/"), parseForm(text)));
        } else if (("POST".equals(method) || "PUT".equals(method)) && RECORD_CLASSES.containsKey(resourceOf(sub))) {
            send(ex, 200, store(user, sub, text));
        } else if (!screen(ex, sub, user)) {
            send(ex, 404, error("no such path " + sub));
        }
    }

    // --- gold orders: POST /savings/gold/users/{uid}/buy_gold/ and /sell_gold/ (added for the ui part) ------

    /** Gold orders by user: what each order was sent with, its id and status (also the page action gold_order's, BlbActions). */
    public final Map<String, List<JsonObject>> goldOrders = blb.goldOrders;

    /**
     * Keeps the order. A buy at a locked price is answered with its order and transaction ids and
     * its amount in paise, as the checkout takes it (of the rupees sent, else the locked price); a sale is PAID
     * when it names its price block and a positive quantity and amount, else FAILED.
     */
    private String goldOrder(User user, boolean buy, Map<String, String> params) {
        JsonObject order = new JsonObject();
        params.forEach(order::addProperty);
        long id = ids.incrementAndGet();
        order.addProperty("type", buy ? "BUY" : "SELL");
        order.addProperty("customer_order_id", id);
        JsonObject reply = new JsonObject();
        if (buy) {
            String amount = params.getOrDefault("amount", params.get("goldLockPrice"));
            reply.addProperty("customerOrderId", id);
            reply.addProperty("orderId", id);
            reply.addProperty("transactionId", ids.incrementAndGet());
            reply.addProperty("amount", Math.round(Double.parseDouble(amount) * 100));
            order.addProperty("customer_order_status", "CREATED");
        } else {
            boolean valid = params.get("blockId") != null && !params.get("blockId").isEmpty()
                    && positive(params.get("quantityInMG")) && positive(params.get("amount"));
            reply.addProperty("customer_order_id", id);
            reply.addProperty("customer_order_status", valid ? "PAID" : "FAILED");
            order.addProperty("customer_order_status", valid ? "PAID" : "FAILED");
        }
        goldOrders.computeIfAbsent(user.userId, k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(order);
        return reply.toString();
    }

    /** The buy price this server locks: the gold lock price, block and expiry of the buy page (frag/blb_buy_gold). */
    private JsonObject goldPrice() throws IOException {
        String buyPage = new String(Files.readAllBytes(new File(screens, "frag/blb_buy_gold.json").toPath()), StandardCharsets.UTF_8);
        JsonObject price = new JsonObject();
        java.util.regex.Matcher field = java.util.regex.Pattern.compile("\"(goldLockPrice|blockId|expiryTime)\":\"([^\"]*)\"").matcher(buyPage);
        while (field.find()) {
            price.addProperty(field.group(1), field.group(2));
        }
        return price;
    }

    /**
     * The gold page's Litho cards (GET /savings/feature/users/{uid}/gold_detail, GoldDetailFragment): its
     * EXTRA_DATA (the locked buy price), top bar, price card with the buy button, the five gold buttons, and the
     * user's gold orders, newest first (no balance is kept here).
     */
    private String goldDetail(User user) throws IOException {
        JsonObject price = goldPrice();
        JsonArray page = JsonParser.parseString("[{\"component_name\":\"EXTRA_DATA\"},"
                + "{\"component_name\":\"GOLD_TOP_BAR\",\"main_title\":\"Gold\",\"data\":" + goldImage("back") + "},"
                + "{\"component_name\":\"GOLD_BALANCE_CARD\",\"main_title\":\"\",\"data\":{\"headerText\":" + goldText("24K gold price")
                + ",\"mainText\":" + goldText("Rs " + price.get("goldLockPrice").getAsString() + " a gram")
                + ",\"subText\":" + goldText("Locked till " + price.get("expiryTime").getAsString())
                + ",\"image\":" + goldImage("gold") + ",\"buttonImage\":" + goldImage("buy") + "}},"
                + "{\"component_name\":\"GOLD_BUTTONS\",\"main_title\":\"\",\"data\":[" + goldImage("free") + "," + goldImage("price") + ","
                + goldImage("calculate") + "," + goldImage("alerts") + "," + goldImage("redeem") + "]},"
                + "{\"component_name\":\"GOLD_TRANSACTION_CARD\",\"main_title\":\"Your gold orders\",\"data\":[]}]").getAsJsonArray();
        price.entrySet().forEach(e -> page.get(0).getAsJsonObject().add(e.getKey(), e.getValue()));
        List<JsonObject> orders = new ArrayList<>(goldOrders.getOrDefault(user.userId, new ArrayList<>()));
        java.util.Collections.reverse(orders);
        for (JsonObject order : orders) {
            boolean buy = "BUY".equals(string(order, "type"));
            page.get(4).getAsJsonObject().getAsJsonArray("data").add(JsonParser.parseString("{\"mainTextLeft\":" + goldText(buy ? "Bought" : "Sold")
                    + ",\"subTextLeft\":" + goldText("at Rs " + string(order, buy ? "goldLockPrice" : "goldLockPriceSell") + " a gram")
                    + ",\"mainTextRight\":" + goldText("Rs " + string(order, order.has("amount") ? "amount" : "goldLockPrice"))
                    + ",\"subTextRight\":" + goldText(string(order, "customer_order_status"))
                    + ",\"bottomText\":" + goldText("Order " + string(order, "customer_order_id")) + ",\"image\":" + goldImage("gold") + "}"));
        }
        return page.toString();
    }

    /**
     * The gold sell page (GET /savings/feature/users/{uid}/feature/5, GoldWithdrawFragment): EXTRA_DATA with the price
     * this server locks as the sell price, its block and expiry, the user's balance (paid buys less paid sales, in mg)
     * as the most to sell and 1 mg as the least, and GOLD_WITHDRAW_INFO_CARD's texts. No bank account is asked for (no
     * payout is made here); the coin flip is the gold loading animation.
     */
    private String goldSell(User user) throws IOException {
        JsonObject price = goldPrice();
        double perMg = price.get("goldLockPrice").getAsDouble() / 1000, mg = 0;
        for (JsonObject order : new ArrayList<>(goldOrders.getOrDefault(user.userId, new ArrayList<>()))) {
            if ("PAID".equals(string(order, "customer_order_status")) && !"BUY".equals(string(order, "type"))) {
                mg -= order.get("quantityInMG").getAsDouble();
            } else if ("PAID".equals(string(order, "customer_order_status"))) {
                // A buy's quantity (the gold tab's), else its amount (the gold page's: one gram's price) at its price.
                mg += order.has("goldQuantity") ? order.get("goldQuantity").getAsDouble()
                        : 1000 * order.get(order.has("amount") ? "amount" : "goldLockPrice").getAsDouble() / order.get("goldLockPrice").getAsDouble();
            }
        }
        JsonObject extra = JsonParser.parseString("{\"component_name\":\"EXTRA_DATA\",\"augmontEnable\":true,\"isBankDetailAvailable\":true,"
                + "\"goldRedeemSpinnerText\":\"Why are you selling?%%Need money%%Other\"}").getAsJsonObject();
        extra.add("goldLockPriceSell", price.get("goldLockPrice"));
        extra.add("blockId", price.get("blockId"));
        extra.add("expiryTime", price.get("expiryTime"));
        extra.addProperty("goldSellMinQuantity", 1);
        extra.addProperty("goldSellMaxQuantity", mg);
        extra.addProperty("goldSellMinAmount", perMg);
        extra.addProperty("goldSellMaxAmount", mg * perMg);
        extra.addProperty("goldCoinFlipUrl", url() + "/users/public/animations/gold_loading");
        JsonObject toolTip = JsonParser.parseString(goldText("Sold at the locked price")).getAsJsonObject();
        toolTip.addProperty("spanText", "Sold at ##Rs " + price.get("goldLockPrice").getAsString() + " a gram##");
        toolTip.addProperty("spanTextSize", 14);
        toolTip.addProperty("spanTextColor", "#222222");
        return "[" + extra + ",{\"component_name\":\"GOLD_WITHDRAW_INFO_CARD\",\"data\":{\"headerText\":" + goldText("Sell gold")
                + ",\"bankDetailsText\":" + goldText("Paid to your bank account") + ",\"toolTipText\":" + toolTip
                + ",\"upperMainText\":" + goldText("Rs " + price.get("goldLockPrice").getAsString() + " a gram") + ",\"upperSubText\":" + goldText("Selling price")
                + ",\"lowerMainText\":" + goldText(String.format(java.util.Locale.ROOT, "%.2f mg", mg)) + ",\"lowerSubText\":" + goldText("Your gold") + "}}]";
    }

    private static String goldText(String text) {
        JsonObject basicText = new JsonObject();
        basicText.addProperty("text", text);
        basicText.addProperty("textSize", 14);
        basicText.addProperty("textColor", "#222222");
        return basicText.toString();
    }

    private String goldImage(String name) {
        return "{\"imageUrl\":\"" + url() + "/images/" + name + ".png\"}";
    }

    /** The gold page's pictures (GET /images/{name}.png): plain gold-coloured placeholders, 96 px square. */
    private void goldImage(HttpExchange ex) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xD4AF37));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        ex.getResponseBody().write(out.toByteArray());
        ex.close();
    }

    private static boolean positive(String number) {
        try {
            return number != null && Double.parseDouble(number) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private int sendOtp(User user, String channel) {
        user.otp = String.valueOf(100000 + random.nextInt(900000));
        log("OTP by " + channel + " to " + user.phone + " (user " + user.userId + "): " + user.otp);
        return 1;
    }

    /** Where the user goes next: sign-in first, then phone verification, then home. */
    private JsonObject nextStage(User user) {
        if (user == null) {
            return redirect("Hidden", "/onboarding/userStage/CAROUSEL");
        }
        if (user.phone == null) {
            return redirect("Hidden", "/onboarding/userStage/PHONE_NUMBER");
        }
        if (!user.phoneVerified) {
            return redirect("Hidden", "/onboarding/userStage/PHONE_OTP");
        }
        return redirect("Home", "/frag/userHome/section/bottomNav");
    }

    private static JsonObject redirect(String botNavPos, String dataUri) {
        JsonObject param = new JsonObject();
        param.addProperty("uri", "app://reward/native/botNavPos=" + botNavPos);
        param.addProperty("dataUri", dataUri);
        return param;
    }

    /** Serves the JSON screen file named by the path, or by its longest leading part that has one. */
    private boolean screen(HttpExchange ex, String sub, User user) throws IOException {
        String path = sub.replaceAll("/+$", "");
        while (!path.isEmpty()) {
            File file = new File(screens, path + ".json");
            if (file.isFile() && "POST".equals(ex.getRequestMethod()) && user != null) {
                // A form posted on a served page is answered with where the user goes next.
                send(ex, 200, nextStage(user).toString());
                return true;
            } else if (file.isFile() && "GET".equals(ex.getRequestMethod())) {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                // The file's first line is a // comment saying what it stands in for; {server} is this server's address.
                send(ex, 200, json.replaceFirst("^//[^\n]*\n", "").replace("{server}", url()));
                return true;
            }
            path = path.substring(0, path.lastIndexOf('/'));
        }
        return false;
    }

    private static String resourceOf(String sub) {
        String[] parts = sub.split("/");
        return parts.length > 1 ? parts[1] : "";
    }

    /**
     * CREATE (POST /resource/) or UPDATE (PUT /resource/remoteId): keeps the record (a form's fields in the types its
     * class declares) and echoes it with its remoteId. A CREATE
     * naming a merchant transaction id already kept updates that record: one transaction per merchant transaction id.
     */
    private String store(User user, String sub, String text) throws IOException {
        String[] parts = sub.split("/");
        String resource = parts[1];
        JsonObject json = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        if (!text.trim().startsWith("{")) {
            for (Map.Entry<String, String> e : parseForm(text).entrySet()) {
                json.add(e.getKey(), typed(resource, e.getKey(), e.getValue()));
            }
        }
        List<Record> list = records.computeIfAbsent(user.userId, k -> new ArrayList<>());
        synchronized (list) {
            String mid = string(json, "merchantTransactionId");
            long remoteId = parts.length > 2 ? Long.parseLong(parts[2]) : list.stream().filter(r -> mid != null && r.resource.equals(resource)
                    && mid.equals(string(r.json, "merchantTransactionId"))).mapToLong(r -> r.json.get("remoteId").getAsLong()).findFirst().orElseGet(ids::incrementAndGet);
            list.removeIf(r -> r.resource.equals(resource) && r.json.has("remoteId")
                    && r.json.get("remoteId").getAsLong() == remoteId);
            json.addProperty("remoteId", remoteId);
            list.add(new Record(resource, json, System.currentTimeMillis()));
        }
        return json.toString();
    }

    /**
     * A form field (the app sends each as text) in the type the resource's record class declares for it, as the app's Gson
     * reads the record back: a String, date or enum field, or one the class lacks, stays text; a number, flag or object
     * field becomes that JSON.
     */
    private static JsonElement typed(String resource, String key, String value) throws IOException {
        try {
            for (java.lang.reflect.Field field : Class.forName("com.brarilix.app.db." + RECORD_CLASSES.get(resource)).getDeclaredFields()) {
                com.google.gson.annotations.SerializedName name = field.getAnnotation(com.google.gson.annotations.SerializedName.class);
                Class<?> type = field.getType();
                if ((name != null ? name.value() : field.getName()).equals(key) && type != String.class
                        && type != java.util.Date.class && !type.isEnum()) {
                    return JsonParser.parseString(value);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
        return new com.google.gson.JsonPrimitive(value);
    }

    /** GET /sync?last_sync_timestamp=ms: every record written since then and the client settings, as a BulkDataWrapper. */
    private String bulkSync(User user, long since) {
        JsonArray points = new JsonArray();
        List<Record> list = records.getOrDefault(user.userId, new ArrayList<>());
        long now = System.currentTimeMillis();
        synchronized (list) {
            for (Record r : list) {
                if (r.updatedAt > since) {
                    JsonObject point = new JsonObject();
                    point.addProperty("className", RECORD_CLASSES.get(r.resource));
                    point.addProperty("jsonString", r.json.toString());
                    points.add(point);
                }
            }
        }
        for (Map.Entry<String, String> setting : clientConfig.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("propertyKey", setting.getKey());
            json.addProperty("propertyValue", setting.getValue());
            JsonObject point = new JsonObject();
            point.addProperty("className", "ClientConfiguration");
            point.addProperty("jsonString", json.toString());
            points.add(point);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("dataPoints", points);
        wrapper.addProperty("lastSyncTimestamp", now);
        return wrapper.toString();
    }

    /** Multipart POST /files/[name] (no name: the part's file name): keeps the uploaded_data part and answers the UserFile record. */
    private void upload(HttpExchange ex, User user, String name, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            send(ex, 400, error("multipart body needed"));
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        byte[] data = null;
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"uploaded_data\"")) {
                String content = part.substring(headerEnd + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                data = content.getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher partName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
                name = name.isEmpty() && partName.find() ? partName.group(1) : name;
            }
        }
        if (data == null) {
            send(ex, 400, error("uploaded_data part missing"));
            return;
        }
        File dir = new File(uploads, user.userId);
        dir.mkdirs();
        String fileName = URLDecoder.decode(name, "UTF-8").replaceAll("[/\\\\]", "_");
        Files.write(new File(dir, fileName).toPath(), data);
        log("stored " + data.length + " bytes as " + new File(dir, fileName));
        JsonObject file = new JsonObject();
        file.addProperty("fileName", fileName);
        file.addProperty("status", "CLOUD_SUCCESS");
        send(ex, 200, store(user, "/files/", file.toString()));
    }

    /**
     * Capture of a payment. Razorpay cannot be asked here: only a payment id marked paid on this
     * server ({@link #paidPayments}) is captured, else the answer is success:false. The payment is
     * taken to be for the user's in-app transaction (synced by the app before its checkout opened)
     * naming that merchant id, else its latest one still "INITIATE"; a mandate's (process_emandate, or
     * the mid of a mandate this server issued; the app syncs no transaction for it) is for no
     * transaction of the user's. The gold order the transaction names (its customerOrderId) is then PAID. The answer carries what
     * Razorpay's payment would:
     * the merchant order id and settlement amount in the notes, and the description "loc_payment"
     * for a line-of-credit repayment (a transaction with neither a user payment nor a customer order).
     */
    private void capture(HttpExchange ex, User user, String[] parts) throws IOException {
        String payRef = parts.length > 2 ? parts[2] : "";
        String mid = parts.length > 3 ? parts[3] : "";
        boolean emandate = parts[1].equals("process_emandate") || blb.mandates.containsKey(mid);
        JsonObject txn = emandate ? JsonParser.parseString("{\"amount\":0}").getAsJsonObject() : null;
        JsonObject byMid = null;
        for (Record r : emandate ? new ArrayList<Record>() : records.getOrDefault(user.userId, new ArrayList<>())) {
            if (r.resource.equals("inapp_transaction") && r.json.toString().contains("\"" + mid + "\"")) {
                byMid = r.json;
            } else if (r.resource.equals("inapp_transaction") && "INITIATE".equals(string(r.json, "status"))) {
                txn = r.json;
            }
        }
        txn = byMid != null ? byMid : txn;
        if (txn == null || !paidPayments.contains(payRef)) {
            JsonObject response = new JsonObject();
            response.addProperty("message", txn == null ? "No transaction " + mid : "Payment " + payRef + " is not paid");
            JsonObject reply = new JsonObject();
            reply.addProperty("success", false);
            reply.add("response", response);
            send(ex, 200, reply.toString());
            return;
        }
        JsonObject notes = new JsonObject();
        JsonObject response = new JsonObject();
        response.addProperty("id", payRef);
        txn.addProperty("status", "CAPTURED");
        for (JsonObject order : new ArrayList<>(goldOrders.getOrDefault(user.userId, new ArrayList<>()))) {
            if (txn.has("customerOrderId") && txn.get("customerOrderId").getAsString().equals(order.get("customer_order_id").getAsString())) {
                order.addProperty("customer_order_status", "PAID");
            }
        }
        boolean loc = !txn.has("customerOrderId") && (!txn.has("userPaymentId") || txn.get("userPaymentId").getAsLong() == 0);
        notes.add("merchant_order_id", txn.get("merchantTransactionId"));
        notes.add("settlement_amount", txn.get("amount"));
        response.addProperty("description", emandate ? "emandate" : loc ? "loc_payment" : "payment");
        response.add("amount", txn.has("inappAmount") ? txn.get("inappAmount") : txn.get("amount"));
        response.addProperty("method", emandate ? "emandate" : "upi");
        response.add("notes", notes);
        response.addProperty("captured", true);
        response.addProperty("currency", "INR");
        response.addProperty("status", "captured");
        for (String none : new String[]{"refund_status", "card_id", "bank", "wallet", "vpa", "error_code", "error_description"}) {
            response.add(none, com.google.gson.JsonNull.INSTANCE);
        }
        response.addProperty("amount_refunded", 0);
        response.addProperty("fee", 0);
        response.addProperty("tax", 0);
        response.addProperty("created_at", System.currentTimeMillis() / 1000);
        send(ex, 200, success(response));
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : null;
    }

    // --- offline KYC: okyc/config, okyc/captcha, okyc/otp, okyc/details -------------------------------

    private void kyc(HttpExchange ex, String what, byte[] body) throws IOException {
        String txn = ex.getRequestHeaders().getFirst("transactionId");
        JsonObject in = body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        JsonObject out = new JsonObject();
        if (what.equals("config")) {
            JsonObject kyc = new JsonObject();
            kyc.addProperty("sessionId", newKycSession());
            kyc.addProperty("askShareCode", true);
            kyc.addProperty("showContinueScreen", false);
            JsonObject data = new JsonObject();
            data.addProperty("appId", "okyc-" + txn);
            data.add("offlineAadhaar", kyc);
            out.add("data", data);
        } else if (what.equals("captcha")) {
            String session = newKycSession();
            out.addProperty("sessionId", session);
            out.addProperty("captchaImage", captchaPng(kycSessions.get(session)[0]));
            out.addProperty("code", 200);
            out.addProperty("statusCode", 200);
        } else {
            String[] session = kycSessions.get(in.has("sessionId") ? in.get("sessionId").getAsString() : "");
            if (session == null) {
                send(ex, 400, kycError(11105, "Session expired, please retry"));
                return;
            }
            if (what.equals("otp")) {
                String aadhaar = in.has("aadhaar") ? in.get("aadhaar").getAsString() : "";
                if (!aadhaar.matches("\\d{12}")) {
                    send(ex, 400, kycError(11103, "Please enter a valid Aadhaar number"));
                    return;
                }
                if (!session[0].equalsIgnoreCase(in.has("securityCode") ? in.get("securityCode").getAsString() : "")) {
                    send(ex, 400, kycError(11104, "Invalid captcha"));
                    return;
                }
                session[1] = aadhaar;
                session[2] = String.valueOf(100000 + random.nextInt(900000));
                log("Aadhaar OTP by SMS for XXXXXXXX" + aadhaar.substring(8) + ": " + session[2]);
                out.addProperty("message", "OTP sent to the mobile number linked to the Aadhaar");
            } else if (what.equals("details")) {
                if (session[2] == null || !session[2].equals(in.has("otp") ? in.get("otp").getAsString() : "")) {
                    send(ex, 400, kycError(11203, "Invalid OTP"));
                    return;
                }
                JsonObject details = new JsonObject();
                details.addProperty("maskedAadhaarNumber", "XXXXXXXX" + session[1].substring(8));
                details.addProperty("generatedTimestamp", String.valueOf(System.currentTimeMillis()));
                out.add("details", details);
                if (in.has("fileUrl") && in.get("fileUrl").getAsBoolean()) {
                    out.addProperty("fileUrl", url() + "/okyc/file/" + in.get("sessionId").getAsString());
                }
            } else {
                send(ex, 404, kycError(404, "no such path"));
                return;
            }
            out.addProperty("code", 200);
            out.addProperty("statusCode", 200);
        }
        send(ex, 200, out.toString());
    }

    // --- the capture SDK's services: OCR (v2.0/readKYC) and face match (v1/photo/verifyPair) ----------

    /**
     * No text can be read here, so the OCR answers with the document's shape (card, passport or a4, by
     * the picture's height to width) and size; a card-shaped picture of the card the capture asked for
     * (a PAN or Aadhaar card, named in the picture's file name) is read as that card ("pan", "aadhaar").
     * The face match compares the two pictures at 16x16 grey.
     */
    private void captureApi(HttpExchange ex, String path, byte[] body) throws IOException {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        String appId = ex.getRequestHeaders().getFirst("appId");
        String appKey = ex.getRequestHeaders().getFirst("appKey");
        if ((token == null || token.isEmpty()) && (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty())) {
            send(ex, 401, kycError(401, "Missing/Invalid credentials"));
            return;
        }
        Map<String, byte[]> parts = multipart(ex, body);
        boolean ocr = path.equals("/v2.0/readKYC");
        BufferedImage first = picture(parts.get(ocr ? "image" : "selfie"));
        BufferedImage second = ocr ? first : picture(parts.containsKey("id") ? parts.get("id") : parts.get("selfie2"));
        if (first == null || second == null) {
            send(ex, 400, kycError(400, ocr ? "image missing or unreadable" : "selfie and id pictures needed"));
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("statusCode", "200");
        if (ocr) {
            float ratio = (float) first.getHeight() / first.getWidth();
            JsonObject details = new JsonObject();
            details.addProperty("width", first.getWidth());
            details.addProperty("height", first.getHeight());
            if (parts.containsKey("transactionId")) {
                details.addProperty("transactionId", new String(parts.get("transactionId"), StandardCharsets.UTF_8));
            }
            String shape = Math.abs(ratio - 0.625f) < 0.04f ? "card" : Math.abs(ratio - 0.7f) < 0.04f ? "passport" : "a4";
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"image\"; filename=\"([^\"]*)\"")
                    .matcher(new String(body, StandardCharsets.ISO_8859_1));
            List<String> words = java.util.Arrays.asList((file.find() ? file.group(1) : "").toLowerCase().split("[^a-z]+"));
            JsonObject doc = new JsonObject();
            doc.addProperty("type", !shape.equals("card") ? shape : words.contains("pan") ? "pan" : words.contains("aadhaar") ? "aadhaar" : shape);
            doc.add("details", details);
            JsonArray result = new JsonArray();
            result.add(doc);
            out.add("result", result);
        } else {
            long diff = 0;
            for (int y = 0; y < 16; y++) {
                for (int x = 0; x < 16; x++) {
                    diff += Math.abs(grey(first, x, y) - grey(second, x, y));
                }
            }
            long score = 100 - diff * 100 / (256 * 255);
            JsonObject result = new JsonObject();
            result.addProperty("match", score >= 75 ? "yes" : "no");
            result.addProperty("match-score", score);
            out.add("result", result);
        }
        send(ex, 200, out.toString());
    }

    private static BufferedImage picture(byte[] bytes) throws IOException {
        return bytes == null ? null : ImageIO.read(new java.io.ByteArrayInputStream(bytes));
    }

    /** The grey level of cell (x, y) of a 16x16 grid laid over the picture. */
    private static int grey(BufferedImage image, int x, int y) {
        int rgb = image.getRGB(x * image.getWidth() / 16, y * image.getHeight() / 16);
        return (((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255)) / 3;
    }

    /** The parts of a multipart body by name. */
    private static Map<String, byte[]> multipart(HttpExchange ex, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd > 0 && name.find() && name.start() < headerEnd) {
                String content = part.substring(headerEnd + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** The Aadhaar offline file of a verified session: a zip of its XML. */
    private void kycFile(HttpExchange ex, String sessionId) throws IOException {
        String[] session = kycSessions.get(sessionId);
        if (session == null || session[1] == null) {
            send(ex, 404, kycError(404, "no such file"));
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("offlineaadhaar.xml"));
            zip.write(("<OfflinePaperlessKyc referenceId=\"" + session[1].substring(8) + sessionId + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, bytes.size());
        ex.getResponseBody().write(bytes.toByteArray());
        ex.close();
    }

    // --- the MoEngage SDK's server ----------------------------------------------------------------------

    private void moengage(HttpExchange ex, String path, String text) throws IOException {
        sdkPosts.computeIfAbsent(path, k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(text);
        JsonObject in = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        if (path.startsWith("/device/authorize/verify/")) {
            out.addProperty("valid", in.has("token") && sdkTokens.containsKey(in.get("token").getAsString()));
        } else if (path.startsWith("/device/authorize/")) {
            String token = token();
            sdkTokens.put(token, true);
            out.addProperty("token", token);
        } else if (path.startsWith("/inapp/meta/")) {
            JsonArray campaigns = new JsonArray();
            campaignMeta.values().forEach(campaigns::add);
            out.add("campaigns", campaigns);
        } else if (path.startsWith("/inapp/campaign/")) {
            JsonObject payload = campaignPayloads.get(path.substring(16));
            send(ex, payload == null ? 404 : 200, payload == null ? "{}" : payload.toString());
            return;
        } else {
            out.addProperty("status", "success");
        }
        send(ex, 200, out.toString());
    }

    private String newKycSession() {
        String id = token().substring(0, 12);
        StringBuilder captcha = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            captcha.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        kycSessions.put(id, new String[]{captcha.toString(), null, null});
        log("KYC session " + id + ", captcha " + captcha);
        return id;
    }

    private static String captchaPng(String text) throws IOException {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 22));
        g.drawString(text, 12, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String kycError(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", 400);
        e.addProperty("statusCode", code);
        e.addProperty("message", message);
        e.addProperty("error", message);
        return e.toString();
    }

    // ---------------------------------------------------------------------------------------------

    private String token() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String success(JsonElement response) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("response", response);
        return reply.toString();
    }

    private static String error(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("blb_response_error", true);
        e.addProperty("message", message);
        return e.toString();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        if (raw.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(raw).getAsJsonObject().entrySet()) {
                map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                // an undecodable pair is left out
            }
        }
        return map;
    }

    void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", text.startsWith("{") || text.startsWith("[") ? "application/json"
                : text.startsWith("<") ? "text/html" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
