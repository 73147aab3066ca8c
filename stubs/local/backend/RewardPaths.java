// Stands in for the app's back end, as BackendServer does: the rewards service, which cannot be had here. The
// Rewards tab's page (screens/reward_details.json) with the reward points the user holds (credited by
// /rewards/update, the spin wheel's), and the free gold those points buy (POST /frag/free_gold, the Rewards page's
// redeem_free_gold): the points taken and a paid gold buy kept in goldOrders at the price blb_buy_gold locks.
package local.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RewardPaths {

    /** Answers a signed-in user's request on one of these paths; false leaves it to the server. */
    static boolean handle(BackendServer server, HttpExchange ex, String method, BackendServer.User user, String sub, String body)
            throws IOException {
        if ("GET".equals(method) && sub.startsWith("/reward_details")) {
            String page = new String(Files.readAllBytes(new File(server.screens, "reward_details.json").toPath()), StandardCharsets.UTF_8);
            server.send(ex, 200, page.replaceFirst("^//[^\n]*\n", "").replace("{server}", server.url())
                    .replace("{points}", String.valueOf(user.rewardPoints)).replace("{rewards}",
                    user.rewardPoints > 0 ? "You have " + user.rewardPoints + " reward points: each buys Rs 1 of gold." : "No rewards yet."));
            return true;
        } else if (!"POST".equals(method) || !sub.equals("/frag/free_gold")) {
            return false;
        }
        // The points asked for must be held; their worth in rupees buys gold at the locked price (a gram's, in mg).
        long points = JsonParser.parseString(body).getAsJsonObject().get("rewardPoints").getAsLong();
        String buyPage = new String(Files.readAllBytes(new File(server.screens, "frag/blb_buy_gold.json").toPath()), StandardCharsets.UTF_8);
        Matcher price = Pattern.compile("\"goldLockPrice\":\"([^\"]*)\"").matcher(buyPage);
        synchronized (user) {
            if (points <= 0 || points > user.rewardPoints || !price.find()) {
                server.send(ex, 422, "{\"error\":\"not enough reward points\"}");
                return true;
            }
            user.rewardPoints -= points;
        }
        JsonObject order = new JsonObject();
        order.addProperty("type", "BUY");
        order.addProperty("goldLockPrice", price.group(1));
        order.addProperty("amount", String.valueOf(points));
        order.addProperty("goldQuantity", 1000.0 * points / Double.parseDouble(price.group(1)));
        order.addProperty("customer_order_id", "free_" + System.nanoTime());
        order.addProperty("customer_order_status", "PAID");
        server.goldOrders.computeIfAbsent(user.userId, k -> Collections.synchronizedList(new ArrayList<>())).add(order);
        server.send(ex, 200, order.toString());
        return true;
    }
}
