// Stands in for the app's back end, as BackendServer does: the user's own pages, worked out from what the stand-in
// keeps. The current loan (frag/current_loan) and its payment page (frag/payments_web, its "Pay now"): the latest loan
// applied for (BlbActions.posts), what the credit line's repayments captured here took off all the loans (the user's
// loc_payment in-app transactions), and the next due (the latest loan's monthly share), paid by the payment page's UPI
// button; Help's Loan details (frag/blb_details), the current loan with its due; the documents page (frag/documents)
// with the latest loan's agreement, a PDF under /agreements/ at a link made for it (a PDF viewer sends no user headers);
// and the savings goal page (frag/savings_goal), which starts today, and the goal its Activate goal posts there.
package local.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class AccountPaths {

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    /** The loan agreements' links: each key, and the "userId loanNumber" it is the agreement of. */
    private final Map<String, String> agreements = new ConcurrentHashMap<>();

    AccountPaths(BackendServer server) {
        this.server = server;
    }

    /** Answers a signed-in user's GET of one of these pages, or the goal set; false leaves it to the server. */
    boolean handle(HttpExchange ex, String method, BackendServer.User user, String sub, String text) throws IOException {
        if ("POST".equals(method) && sub.equals("/frag/savings_goal")) {
            // The goal set (the page's form: months, frequency and plan picked), kept with the user's posts; Home opens.
            JsonObject form = JsonParser.parseString(text).getAsJsonObject(), goal = new JsonObject();
            goal.add("months", form.get("goal_months_bar"));
            goal.add("frequency", form.get("frequency"));
            goal.add("plan", form.get("subscription_selected"));
            server.blb.keep(user, sub, goal.toString());
            send(ex, "application/json", "{\"uri\":\"app://reward/native/botNavPos=Home\",\"dataUri\":\"/frag/userHome/section/bottomNav\"}"
                    .getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (!"GET".equals(method)) {
            return false;
        }
        if (sub.equals("/frag/savings_goal")) {
            LocalDate today = LocalDate.now(); // the page's Rs 12000 over its 3 months, a week's share as the app works it out
            send(ex, "application/json", screen("frag/savings_goal").replace("{today}", today.toString())
                    .replace("{weekly}", "₹" + 12000 / ChronoUnit.WEEKS.between(today, today.plusMonths(3))).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        String page = sub.startsWith("/frag/current_loan") ? "current_loan" : sub.startsWith("/frag/payments_web") ? "payments_web"
                : sub.equals("/frag/documents") ? "documents" : sub.startsWith("/frag/blb_details") ? "blb_details" : null;
        if (page == null) {
            return false;
        }
        List<JsonObject> loans = new ArrayList<>();
        List<String> posts = server.blb.posts.getOrDefault(user.userId, new ArrayList<>());
        synchronized (posts) {
            for (String post : posts) {
                if (post.startsWith("/frag/apply_loan")) {
                    loans.add(BlbActions.loan(post.substring(post.indexOf(' ') + 1)));
                }
            }
        }
        int number = loans.size();
        long amount = number == 0 ? 0 : loans.get(number - 1).get("loan_amount").getAsLong(), borrowed = 0;
        long months = number == 0 || !loans.get(number - 1).has("months") ? 1 : loans.get(number - 1).get("months").getAsLong();
        for (JsonObject loan : loans) {
            borrowed += loan.get("loan_amount").getAsLong();
        }
        long repaid = repaid(user), owed = Math.max(0, borrowed - repaid), due = Math.min(owed, (amount + months - 1) / months);
        List<String> views = new ArrayList<>();
        if (number == 0) {
            views.add(text(page + "_none", page.equals("documents") ? "Your loan agreement shows here once you apply for a loan."
                    : "You have no loan to repay yet."));
        } else if (page.equals("documents")) {
            views.add(button("agreement", "Loan agreement", "/download_pdf?uri=" + server.url() + "/agreements/" + key(user, number) + ".pdf"));
        } else if (page.equals("current_loan") || page.equals("blb_details")) {
            views.add(text(page + "_amount", "Loan " + number + ": Rs " + amount + " over " + months + (months == 1 ? " month" : " months")));
            views.add(text(page + "_owed", "Repaid Rs " + repaid + ", Rs " + owed + " to repay"));
            views.add(owed == 0 ? null : page.equals("blb_details") ? text("blb_details_due", "Amount due: Rs " + due)
                    : button("current_loan_pay", "Pay now", "/open_payment_page/true"));
        } else if (owed == 0) {
            views.add(text("payments_web_none", "You have nothing to pay now."));
        } else {
            views.add(text("payments_web_due", "Loan " + number + ": Rs " + due + " due now, Rs " + owed + " to repay in all"));
            // The credit line's repayment, as the app reads it: the checkout's amount in paise (appId), the amount to
            // settle in rupees (amount) and the payment method (requestId).
            String pay = "{\"appId\":" + due * 100 + ",\"amount\":" + due + ",\"requestId\":\"upi\"}";
            views.add(button("payments_web_upi", "Pay Rs " + due + " by UPI", "/loc_payment/" + URLEncoder.encode(pay, StandardCharsets.UTF_8)));
        }
        JsonArray json = JsonParser.parseString(screen("frag/" + page)).getAsJsonArray();
        JsonArray section = LoanOfferPaths.find(json, page + (page.equals("documents") ? "_agreement" : "_details")).getAsJsonArray("child");
        views.stream().filter(view -> view != null).forEach(view -> section.add(JsonParser.parseString(view)));
        send(ex, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** GET /agreements/{key}.pdf (no user headers): the agreement of the loan the key was made for, else 404. */
    void agreement(HttpExchange ex, String path) throws IOException {
        String[] loan = agreements.getOrDefault(path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.pdf$", ""), "").split(" ");
        BackendServer.User user = server.users.get(loan[0]);
        List<String> applied = new ArrayList<>();
        for (String post : user == null ? new ArrayList<String>() : new ArrayList<>(server.blb.posts.getOrDefault(user.userId, new ArrayList<>()))) {
            if (post.startsWith("/frag/apply_loan")) {
                applied.add(BlbActions.loan(post.substring(post.indexOf(' ') + 1)).get("loan_amount").getAsString());
            }
        }
        if (applied.isEmpty()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        int number = Integer.parseInt(loan[1]);
        send(ex, "application/pdf", pdf("Loan agreement: loan " + number, "The lender lends Rs " + applied.get(number - 1)
                + " to the borrower, phone " + user.phone + ",", "to be repaid as the loan's schedule sets out."));
    }

    /** The link key of the user's loan's agreement, made once. */
    private String key(BackendServer.User user, int number) {
        for (Map.Entry<String, String> made : agreements.entrySet()) {
            if (made.getValue().equals(user.userId + " " + number)) {
                return made.getKey();
            }
        }
        String key = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        agreements.put(key, user.userId + " " + number);
        return key;
    }

    /** What the credit line's captured repayments came to: the rupees settled of the user's captured loc_payment transactions. */
    private long repaid(BackendServer.User user) {
        long repaid = 0;
        List<BackendServer.Record> records = server.records.getOrDefault(user.userId, new ArrayList<>());
        synchronized (records) {
            for (BackendServer.Record r : records) {
                JsonObject txn = r.json;
                // A line-of-credit repayment, as the capture tells it: neither a customer order nor a user payment.
                if (r.resource.equals("inapp_transaction") && txn.has("status") && "CAPTURED".equals(txn.get("status").getAsString())
                        && !txn.has("customerOrderId") && (!txn.has("userPaymentId") || txn.get("userPaymentId").getAsLong() == 0)) {
                    repaid += Math.round(txn.get("amount").getAsDouble());
                }
            }
        }
        return repaid;
    }

    /** A one-page PDF of the lines. */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + text.length() + ">>stream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The screen file's JSON, without its first-line comment. */
    private String screen(String path) throws IOException {
        String json = new String(Files.readAllBytes(new File(server.screens, path + ".json").toPath()), StandardCharsets.UTF_8);
        return json.replaceFirst("^//[^\n]*\n", "");
    }

    private static String text(String id, String text) {
        return "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"" + id + "\",\"text\":\"" + text + "\",\"textSize\":\"16\",\"textColor\":\"#222222\",\"marginTop\":\"12\"}";
    }

    private static String button(String id, String text, String action) {
        return "{\"component_view_type\":\"BUTTON_VIEW\",\"id\":\"" + id + "\",\"text\":\"" + text + "\",\"textSize\":\"16\",\"uri\":\"app://reward/action/\",\"dataUri\":\"" + action
                + "\",\"textColor\":\"#FFFFFF\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#2E7D32\"},\"layout_width\":\"-1\",\"marginTop\":\"16\"}";
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
