// Stands in for the app's back end, as BackendServer does: the loan steps after the offer, which cannot be had
// here. The user's loan application (the My loans page's "My loan application"), its tranche's confirmation
// page (the credit line's /cls path the app opens for a tranche card) and confirmation, the loan agreement, and
// the OTP check before a loan. Their pages are worked out from the loans the user applied for (BlbActions.posts,
// a loan's number its place among them); a confirmation is kept there too.
package local.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoanStepPaths {

    private static final String CONFIRM = "/cls/frag/confirm_loan_application/";

    /** Answers sub (the path after /users/uid) when it is one of these; false leaves it to the server. */
    static boolean handle(BlbActions blb, HttpExchange ex, String method, BackendServer.User user, String sub, String text)
            throws IOException {
        if (!sub.equals("/checkOtpDuration/") && !sub.equals("/frag/loan_application") && !sub.equals("/frag/loan_agreement")
                && !sub.startsWith(CONFIRM)) {
            return false;
        }
        List<String> posts = blb.posts.computeIfAbsent(user.userId, k -> Collections.synchronizedList(new ArrayList<>()));
        List<String> loans = new ArrayList<>();
        List<String> confirmed = new ArrayList<>();
        synchronized (posts) {
            for (String post : posts) {
                if (post.startsWith("/frag/apply_loan")) {
                    loans.add(BlbActions.loan(post.substring(post.indexOf(' ') + 1)).get("loan_amount").getAsString());
                } else if (post.startsWith(CONFIRM)) {
                    confirmed.add(post.substring(CONFIRM.length(), post.indexOf(' ')));
                }
            }
        }
        int latest = loans.size();
        if ("POST".equals(method) && sub.equals("/checkOtpDuration/")) {
            // The OTP check before a loan holds while the user's verified phone OTP stands (none sent since).
            send(ex, String.valueOf(user.phoneVerified && user.otp == null));
        } else if ("GET".equals(method) && sub.equals("/frag/loan_application")) {
            boolean done = confirmed.contains("trancheId_" + latest);
            send(ex, page(text("loan_application_title", latest == 0 ? "You have not applied for a loan yet" : "Your loan application"),
                    latest == 0 ? null : "{\"component_view_type\":\"CARD_VIEW\",\"id\":\"trancheId_" + latest + "\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"marginTop\":\"12\","
                            + "\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"child\":[" + text("loan_application_tranche",
                            "Loan " + latest + ": Rs " + loans.get(latest - 1) + ", " + (done ? "confirmed" : "to confirm")) + "]}",
                    latest == 0 || done ? null : button("loan_confirm_tranche", "Confirm", "/confirm_loan_tranche")));
        } else if ("GET".equals(method) && sub.matches(CONFIRM + "section/trancheId_[1-9]\\d*") && number(sub) <= latest) {
            int loan = number(sub);
            send(ex, page(text("confirm_title", "Confirm loan " + loan + ": Rs " + loans.get(loan - 1)),
                    button("confirm_agreement", "Read the loan agreement", "/loan_agreement"),
                    "{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"0\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":[{\"component_view_type\":\"CHECK_BOX\","
                            + "\"id\":\"confirm_accept\",\"isCheckedMandatory\":true,\"isNonEmptyMessage\":\"Please accept the loan agreement\"},{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"confirm_accept_text\",\"text\":\"I accept the loan agreement\",\"textSize\":\"16\",\"textColor\":\"#222222\"}]}",
                    button("confirm_otp", "Check my OTP", "/verify_otp_before_loan"),
                    button("confirm_submit", "Confirm", "/submit_loan_form_data" + CONFIRM + "trancheId_" + loan)));
        } else if ("POST".equals(method) && sub.matches(CONFIRM + "trancheId_[1-9]\\d*") && number(sub) <= latest) {
            // Kept; the loan, now confirmed, and its application page to go to next.
            posts.add(sub + " " + text);
            JsonObject loan = new JsonObject();
            loan.addProperty("id", number(sub));
            loan.addProperty("loan_amount", loans.get(number(sub) - 1));
            loan.addProperty("status", "CONFIRMED");
            JsonObject reply = new JsonObject();
            reply.addProperty("uri", "app://reward/native/botNavPos=Hidden");
            reply.addProperty("dataUri", "/frag/loan_application");
            reply.addProperty("userLoan", loan.toString());
            send(ex, reply.toString());
        } else if ("GET".equals(method) && sub.equals("/frag/loan_agreement")) {
            send(ex, page(text("agreement_title", latest == 0 ? "You have no loan to agree to" : "Loan agreement: loan " + latest),
                    latest == 0 ? null : text("agreement_terms", "The lender lends Rs " + loans.get(latest - 1) + " to the borrower, phone "
                            + user.phone + ", to be repaid as the loan's schedule sets out."),
                    latest == 0 ? null : text("agreement_status", confirmed.contains("trancheId_" + latest) ? "Confirmed by the borrower" : "Not yet confirmed"),
                    button("agreement_back", "Back", "/back_press")));
        } else {
            return false;
        }
        return true;
    }

    private static int number(String sub) {
        return Integer.parseInt(sub.substring(sub.lastIndexOf('_') + 1));
    }

    private static String page(String... children) {
        StringBuilder page = new StringBuilder("[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"16\",\"child\":[");
        for (String child : children) {
            page.append(child == null ? "" : (page.charAt(page.length() - 1) == '[' ? "" : ",") + child);
        }
        return page.append("]}]").toString();
    }

    private static String text(String id, String text) {
        return "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"" + id + "\",\"text\":\"" + text + "\",\"textSize\":\"16\",\"textColor\":\"#222222\",\"marginTop\":\"12\"}";
    }

    private static String button(String id, String text, String action) {
        return "{\"component_view_type\":\"BUTTON_VIEW\",\"id\":\"" + id + "\",\"text\":\"" + text + "\",\"textSize\":\"16\",\"uri\":\"app://reward/action/\",\"dataUri\":\"" + action
                + "\",\"textColor\":\"#FFFFFF\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#2E7D32\"},\"layout_width\":\"-1\",\"marginTop\":\"12\"}";
    }

    private static void send(HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", text.startsWith("{") || text.startsWith("[") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
