// Stands in for the app's back end, as BackendServer does: the paths that the server-driven pages'
// support and rating actions call. Kept apart from BackendServer's own paths.
package local.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class BlbJobPaths {

    /** The FAQ the server holds: question, answer. */
    private static final String[][] FAQ = {
            {"How do I repay my loan?", "Pay from the loan page by UPI or net banking."},
            {"How is my loan limit set?", "From your repayments and the documents you upload."},
            {"How do I buy gold?", "Open the gold page and pick an amount."}};

    private final BackendServer server;

    BlbJobPaths(BackendServer server) {
        this.server = server;
    }

    /** The answer to a signed-in user's request on one of these paths, or null when it is not one. */
    String answer(BackendServer.User user, String method, String sub, Map<String, String> query, String body) {
        if (sub.startsWith("/FAQ/frag/faq")) {
            return faq(query.get("query"));
        } else if (sub.startsWith("/user_rating") && "POST".equals(method)) {
            synchronized (server.ratings) { server.ratings.add(query.get("stars")); }
            return "true";
        }
        return null;
    }

    /** The FAQ page: every entry, or those whose question holds the searched words. */
    private static String faq(String search) {
        StringBuilder page = new StringBuilder("[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"16\",\"child\":[");
        page.append(text("faq_title", search == null ? "FAQ" : "Results for " + search));
        List<String[]> found = new ArrayList<>();
        for (String[] entry : FAQ) {
            if (search == null || entry[0].toLowerCase().contains(search.toLowerCase())) {
                found.add(entry);
            }
        }
        for (int i = 0; i < found.size(); i++) {
            page.append(',').append(text("faq_q" + i, found.get(i)[0])).append(',').append(text("faq_a" + i, found.get(i)[1]));
        }
        return page.append("]}]").toString();
    }

    private static String text(String id, String text) {
        return "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"" + id + "\",\"text\":\"" + text.replace("\"", "'")
                + "\",\"textSize\":\"" + (id.equals("faq_title") ? 22 : 16) + "\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"}";
    }
}
