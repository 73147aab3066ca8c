// Stands in for the app's back end, as BackendServer does: the bank-statement loan flow's paths, which cannot be had
// here: the account-aggregator checks (is a bank or account type served by an aggregator; the user's consent), the
// check of an uploaded statement, the page that says why one was refused, and the bank account details form. What
// the user sends is kept per user; the answers are worked out from it and from the banks and account types kept here.
package local.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BankStatementPaths {

    /** The banks and account types whose statements an account aggregator can share. */
    public final Set<String> aaBanks = ConcurrentHashMap.newKeySet();
    public final Set<String> aaAccountTypes = ConcurrentHashMap.newKeySet();
    /** The consent each user last gave the aggregator (ACCEPTED or REJECTED). */
    public final Map<String, String> consents = new ConcurrentHashMap<>();
    /** Why each user's last statement was refused. */
    public final Map<String, String> refusals = new ConcurrentHashMap<>();
    private final BackendServer server;
    private final java.util.concurrent.atomic.AtomicLong accounts = new java.util.concurrent.atomic.AtomicLong(5000);

    BankStatementPaths(BackendServer server) {
        this.server = server;
        aaBanks.addAll(Set.of("HDFC Bank", "ICICI Bank", "State Bank of India", "Axis Bank"));
        aaAccountTypes.addAll(Set.of("Savings", "Current"));
    }

    /** Answers sub (the path after /users/uid) when it is one of these; false leaves it to the server. */
    boolean handle(HttpExchange ex, String method, BackendServer.User user, String sub, byte[] body) throws IOException {
        if ("GET".equals(method) && sub.startsWith("/frag/aa_bank_list/section/")) {
            // AALevelValidation reads a plain true/false.
            String[] parts = sub.split("/", 6);
            String value = parts.length > 5 ? URLDecoder.decode(parts[5], "UTF-8") : "";
            boolean ok = "bank".equals(parts[4]) ? aaBanks.contains(value)
                    : "account".equals(parts[4]) ? aaAccountTypes.contains(value)
                    : "updateConsent".equals(parts[4]) && (value.equals("ACCEPTED") || value.equals("REJECTED"));
            if (ok && "updateConsent".equals(parts[4])) {
                consents.put(user.userId, value);
            }
            send(ex, 200, String.valueOf(ok));
        } else if ("POST".equals(method) && sub.equals("/files/bank_stmt.doc")) {
            // A statement is checked before it is kept (BackendServer's /files/): it must be a PDF with content.
            String statement = part(ex, body);
            String refusal = statement == null ? null : statement.isEmpty() ? "The file you chose is empty."
                    : !statement.startsWith("%PDF-") ? "The file you chose is not a PDF." : null;
            if (refusal == null) {
                refusals.remove(user.userId);
                return false;
            }
            refusals.put(user.userId, refusal);
            send(ex, 422, "{\"blb_response_error\":true,\"message\":\"" + refusal + "\"}");
        } else if ("GET".equals(method) && sub.equals("/frag/bankStatementEducate/section/uploadFailed")) {
            send(ex, 200, "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"16\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"upload_failed_title\",\"text\":\"We could not take your bank statement\",\"textSize\":\"20\",\"textColor\":\"#222222\"},"
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"upload_failed_reason\",\"text\":\"" + refusals.getOrDefault(user.userId, "")
                    + " Upload the PDF your bank sent you.\",\"textSize\":\"16\",\"textColor\":\"#222222\",\"marginTop\":\"12\"},"
                    + "{\"component_view_type\":\"BUTTON_VIEW\",\"id\":\"upload_failed_retry\",\"text\":\"Upload again\",\"textSize\":\"16\",\"uri\":\"app://reward/native/botNavPos=Hidden\",\"dataUri\":\"/frag/bs_loan_application_flow\","
                    + "\"textColor\":\"#FFFFFF\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#2E7D32\"},\"layout_width\":\"-1\",\"marginTop\":\"16\"}]}]");
        } else if ("POST".equals(method) && sub.equals("/frag/bank_account_details")) {
            // The form's fields are the user's one bank account (synced to the app as its BankAccount); then home.
            JsonObject account = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            account.addProperty("isVerified", false);
            java.util.List<BackendServer.Record> list = server.records.computeIfAbsent(user.userId, k -> new java.util.ArrayList<>());
            synchronized (list) {
                list.removeIf(r -> r.resource.equals("bank_account"));
                account.addProperty("remoteId", accounts.incrementAndGet());
                list.add(new BackendServer.Record("bank_account", account, System.currentTimeMillis()));
            }
            send(ex, 200, "{\"uri\":\"app://reward/native/botNavPos=Home\",\"dataUri\":\"/frag/userHome/section/bottomNav\"}");
        } else {
            return false;
        }
        return true;
    }

    /** The uploaded_data part of the multipart body, as ISO-8859-1 text; null when there is none (BackendServer refuses it). */
    private static String part(HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.contains("boundary=")) {
            return null;
        }
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"uploaded_data\"")) {
                String content = part.substring(headerEnd + 4);
                return content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", text.startsWith("{") || text.startsWith("[") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
