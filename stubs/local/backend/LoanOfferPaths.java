// Stands in for the app's back end, as BackendServer does: the loan offer page's own paths. The offer (each amount
// and duration with its processing fee and loan cover) is worked out here: the offer page, its offer zone and the
// offer with a coupon applied are their screens with the offer's views put in; a coupon checked on the offer, or
// taken off, is answered with the offer's amounts, durations and cards worked out again (what a coupon takes off the fee is
// BlbActions.coupons'), a coupon it doesn't know with its offer zone, which says so; the loan cover's page is made from its id.
package local.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LoanOfferPaths {

    /** The amounts (rupees) and durations (months) offered; the first of each is shown first. */
    private static final int[] AMOUNTS = {5000, 10000};
    private static final int[] MONTHS = {3, 6};
    /** A section naming a card, loanDetailsCard_{amount}_{months}, and maybe a coupon after it. */
    private static final Pattern SECTION = Pattern.compile("loanDetailsCard_(\\d+)_(\\d+)(?:_(.+))?");

    private final BackendServer server;

    LoanOfferPaths(BackendServer server) {
        this.server = server;
    }

    /** The answer to a signed-in user's request on one of these paths, or null when it is not one. */
    String answer(BackendServer.User user, String method, String sub, String body) throws IOException {
        Matcher section = SECTION.matcher(sub.substring(sub.lastIndexOf('/') + 1));
        if ("GET".equals(method) && sub.startsWith("/frag/blb_loan_offer")) {
            JsonArray page = screen("frag/blb_loan_offer");
            String first = AMOUNTS[0] + "_" + MONTHS[0];
            fill(page, "loanDetailsParentLayout", cards(first, null));
            fill(page, "scroll_to_view_insurance", insurance(first));
            fill(page, "couponCodeView", couponField());
            return page.toString();
        } else if ("GET".equals(method) && sub.startsWith("/frag/offer_zone/section/") && section.matches()) {
            // The coupon is checked for the card the user came from (a coupon it had is replaced).
            JsonArray page = screen("frag/offer_zone");
            find(page, "offerZoneApply_").addProperty("id", "offerZoneApply_" + section.group());
            find(page, "coupon_apply").addProperty("dataUri", "/apply_offer_coupon/loanDetailsCard_"
                    + section.group(1) + "_" + section.group(2));
            if (section.group(3) != null && !server.blb.coupons.containsKey(section.group(3))) {
                // Come with a coupon the lender doesn't give: it is said to be wrong, in the field to be mended.
                find(page, "wrongCouponError").addProperty("visibility", 0);
                find(page, "wrongHeadingText").addProperty("visibility", 8);
                find(page, "applyOfferCoupon").addProperty("text", section.group(3));
            }
            return page.toString();
        } else if ("GET".equals(method) && sub.startsWith("/frag/close_offer_zone/section/") && section.matches()
                && section.group(3) != null) {
            // The card with the coupon taken off its fee, its cover box as the offer's (ticked, as the cards start: the
            // path names no cover), and what the coupon takes off.
            JsonArray page = screen("frag/close_offer_zone");
            String coupon = section.group(3);
            JsonArray card = new JsonArray();
            card.add(card(section.group(1) + "_" + section.group(2), true, coupon));
            fill(page, "loanDetailsParentLayout", card);
            fill(page, "scroll_to_view_insurance", insurance(section.group(1) + "_" + section.group(2)));
            find(page, "offer_applied").addProperty("text", "Coupon " + coupon + " takes Rs " + rupees(off(coupon))
                    + " off your processing fee");
            return page.toString();
        } else if ("POST".equals(method) && (sub.equals("/frag/get_discounted_views")
                || sub.equals("/frag/get_non_discounted_views"))) {
            server.blb.keep(user, sub, body);
            JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
            Matcher card = SECTION.matcher(sent.has("loanDetailsCard") ? sent.get("loanDetailsCard").getAsString() : "");
            String shown = card.matches() ? card.group(1) + "_" + card.group(2) : AMOUNTS[0] + "_" + MONTHS[0];
            String coupon = sent.has("loan_discount") ? sent.get("loan_discount").getAsString() : null;
            JsonObject reply = new JsonObject();
            if (coupon != null && !server.blb.coupons.containsKey(coupon)) {
                // A coupon the lender doesn't give: the offer zone opens for the card with it, to say so and try another.
                reply.addProperty("loanDetailsCard", cardId(shown, coupon));
                return reply.toString();
            }
            // The offer's amounts, durations and cards again (the card shown stays shown, else the first), named
            // with the coupon as the amounts' picks name them, the coupon's field or what it took off, and the cover
            // boxes as the cards start (cover taken).
            reply.addProperty("loanCards", cards(shown, coupon).toString());
            reply.addProperty("couponLayout", (coupon == null ? couponField() : couponApplied(coupon)).toString());
            reply.addProperty("insuranceCheckBox", insurance(shown).toString());
            if (coupon != null) {
                reply.addProperty("discount_congratulations", screen("frag/discount_congratulations").toString());
            }
            return reply.toString();
        }
        return null;
    }

    /** The loan cover's page for its id ({amount}x{months}, as the offer's cover boxes name it), or null. */
    String cover(String id) {
        Matcher cover = Pattern.compile("(\\d+)x(\\d+)").matcher(id);
        if (!cover.matches()) {
            return null;
        }
        int amount = Integer.parseInt(cover.group(1));
        int months = Integer.parseInt(cover.group(2));
        return "<html><body><h2>Loan cover</h2><p>Your loan of Rs " + rupees(amount) + " over " + months
                + " months is covered: should you fall ill or lose your job, the cover pays your dues of up to Rs "
                + rupees(amount) + ".</p><p>It costs Rs " + rupees(premium(amount, months))
                + " once, taken from the amount you get.</p></body></html>";
    }

    private static long fee(int amount, int months) {
        return (long) amount * months / 100;
    }

    private static long premium(int amount, int months) {
        return (long) amount * months / 300;
    }

    private long off(String coupon) {
        return coupon == null ? 0 : server.blb.coupons.getOrDefault(coupon, 0L);
    }

    /**
     * The amounts to pick (the picked one marked): each shows its durations and hides the other amounts' durations,
     * cards (named with the coupon) and cover boxes.
     */
    private static JsonObject amountCards(int pickedAmount, String coupon) {
        JsonArray cards = new JsonArray();
        for (int amount : AMOUNTS) {
            StringBuilder picked = new StringBuilder("amount_" + amount);
            StringBuilder labels = new StringBuilder("amount_" + amount + "_li");
            StringBuilder hidden = new StringBuilder();
            for (int other : AMOUNTS) {
                if (other != amount) {
                    picked.append("@amount_").append(other);
                    labels.append("%amount_").append(other).append("_li");
                    hidden.append("/months_").append(other);
                    for (int months : MONTHS) {
                        hidden.append('/').append(cardId(other + "_" + months, coupon))
                                .append('/').append(coverBox(other + "_" + months));
                    }
                }
            }
            JsonObject card = view("CARD_VIEW", "amount_" + amount);
            card.addProperty("layout_width", "0");
            card.addProperty("weight", "1");
            card.addProperty("marginRight", "8");
            card.addProperty("cornerRadius", 8);
            card.addProperty("strokeWidth", 1);
            card.addProperty("strokeColor", amount == pickedAmount ? "#24349C" : "#E7EBFF");
            card.add("background", color(amount == pickedAmount ? "#EAF3FF" : "#FFFFFF"));
            action(card, "/change_loan_details/" + picked + "/" + labels + "/months_" + amount + hidden);
            card.add("child", children(text("amount_" + amount + "_li", "Rs " + rupees(amount))));
            cards.add(card);
        }
        JsonObject row = view("LINEAR_LAYOUT", null);
        row.addProperty("orientation", "0");
        row.addProperty("marginTop", "12");
        row.add("child", cards);
        return row;
    }

    /** Each amount's durations to pick (the picked amount's shown, the shown card's marked as the app marks a pick). */
    private static JsonArray durationRows(int pickedAmount, String shown) {
        JsonArray rows = new JsonArray();
        for (int amount : AMOUNTS) {
            JsonObject row = view("LINEAR_LAYOUT", "months_" + amount);
            row.addProperty("orientation", "0");
            row.addProperty("marginTop", "12");
            if (amount != pickedAmount) {
                row.addProperty("visibility", 8);
            }
            JsonArray cards = new JsonArray();
            for (int months : MONTHS) {
                JsonObject card = view("CARD_VIEW", amount + "_" + months + "_monthCard");
                card.addProperty("layout_width", "0");
                card.addProperty("weight", "1");
                card.addProperty("marginRight", "8");
                card.addProperty("cornerRadius", 8);
                card.addProperty("strokeWidth", 1);
                card.addProperty("strokeColor", "#E7EBFF");
                action(card, "/change_duration_selection");
                boolean picked = (amount + "_" + months).equals(shown);
                card.add("background", color(picked ? "#5F6368" : "#FFFFFF"));
                JsonObject label = text(null, months + " months");
                label.addProperty("textColor", picked ? "#FFFFFF" : "#757575");
                card.add("child", children(label));
                cards.add(card);
            }
            row.add("child", cards);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The offer's amounts and durations to pick and its cards, the one named ({amount}_{months}) shown, with the coupon
     * (or none) taken off their fee; built again whole when a coupon is checked or taken off, so that the amounts'
     * picks name the cards as they are named then.
     */
    private JsonArray cards(String shown, String coupon) {
        int pickedAmount = Integer.parseInt(shown.substring(0, shown.indexOf('_')));
        JsonArray cards = new JsonArray();
        cards.add(amountCards(pickedAmount, coupon));
        cards.addAll(durationRows(pickedAmount, shown));
        for (int amount : AMOUNTS) {
            for (int months : MONTHS) {
                cards.add(card(amount + "_" + months, (amount + "_" + months).equals(shown), coupon));
            }
        }
        return cards;
    }

    /** A card ({amount}_{months}): its fee less what the coupon takes off, its cover, what the user gets with and without it. */
    private JsonObject card(String key, boolean shown, String coupon) {
        int amount = Integer.parseInt(key.substring(0, key.indexOf('_')));
        int months = Integer.parseInt(key.substring(key.indexOf('_') + 1));
        long fee = Math.max(0, fee(amount, months) - off(coupon));
        // A card with formSubmitInfo: applying posts the one shown (its key the loan's amount, months and coupon).
        JsonObject card = view("CARD_VIEW", cardId(key, coupon));
        card.addProperty("formSubmitInfo", "loan_apply");
        card.addProperty("marginTop", "12");
        JsonObject details = view("LINEAR_LAYOUT", null);
        details.addProperty("orientation", "1");
        if (!shown) {
            card.addProperty("visibility", 8);
        }
        JsonObject without = text("amountYouGetWithoutInsurance_" + key, "You get Rs " + rupees(amount - fee));
        without.addProperty("visibility", 8);
        details.add("child", children(text(null, "Rs " + rupees(amount) + " for " + months + " months"),
                text("fee_" + key, "Processing fee: Rs " + rupees(fee) + (coupon == null ? ""
                        : " (Rs " + rupees(fee(amount, months)) + " less Rs " + rupees(off(coupon)) + " with " + coupon + ")")),
                text("insuranceCoverLayout_" + key, "Loan cover: Rs " + rupees(premium(amount, months))),
                text("amountYouGetWithInsurance_" + key, "You get Rs " + rupees(amount - fee - premium(amount, months))),
                without));
        card.add("child", children(details));
        return card;
    }

    /** A card's id: loanDetailsCard_{amount}_{months}, and _{coupon} when a coupon is on it. */
    private static String cardId(String key, String coupon) {
        return "loanDetailsCard_" + key + (coupon == null ? "" : "_" + coupon);
    }

    /** Each card's cover box (shown with its card), with the box that takes the cover, ticked. */
    private static JsonArray insurance(String shown) {
        JsonArray boxes = new JsonArray();
        for (int amount : AMOUNTS) {
            for (int months : MONTHS) {
                String key = amount + "_" + months;
                JsonObject box = view("LINEAR_LAYOUT", coverBox(key));
                box.addProperty("orientation", "0");
                if (!key.equals(shown)) {
                    box.addProperty("visibility", 8);
                }
                JsonObject tick = view("CHECK_BOX", "insuranceNeeded_" + key);
                tick.addProperty("layout_width", "-2");
                tick.addProperty("isChecked", true);
                action(tick, "/toggle_insurance_cover");
                JsonObject label = text(null, "Cover my loan for Rs " + rupees(premium(amount, months)));
                label.addProperty("layout_width", "0");
                label.addProperty("weight", "1");
                box.add("child", children(tick, label));
                boxes.add(box);
            }
        }
        return boxes;
    }

    /** A card's cover box id: its fourth part is the cover's id, which the cover's details are asked by. */
    private static String coverBox(String key) {
        return "insure_" + key + "_" + key.replace('_', 'x') + "_insureFinancesLayout_textBox";
    }

    private static JsonArray couponField() {
        JsonObject field = view("AUTO_COMPLETE_EDIT_TEXT_VIEW", "discountCodeText");
        field.addProperty("layout_width", "0");
        field.addProperty("weight", "1");
        field.addProperty("hint", "Coupon code");
        field.addProperty("hintTextColor", "#757575");
        field.addProperty("textSize", "16");
        field.addProperty("hintTextSize", "16");
        field.addProperty("fontFamily", "font/poppins_regular");
        field.addProperty("hintFontFamily", "font/poppins_regular");
        field.addProperty("textFontWeight", "400");
        field.addProperty("hintFontWeight", "400");
        field.addProperty("inputType", 1);
        return row(field, button("coupon_check", "Check", "/check_coupon_code"));
    }

    private JsonArray couponApplied(String coupon) {
        JsonObject text = text("couponCodeText_" + coupon, coupon + ": Rs " + rupees(off(coupon)) + " off the processing fee");
        text.addProperty("layout_width", "0");
        text.addProperty("weight", "1");
        return row(text, button("coupon_remove", "Remove", "/remove_discount"));
    }

    private static JsonArray row(JsonObject first, JsonObject second) {
        JsonObject row = view("LINEAR_LAYOUT", null);
        row.addProperty("orientation", "0");
        row.addProperty("gravity", 16); // centred, not on the button's baseline, which cuts a text of two lines
        row.add("child", children(first, second));
        return children(row);
    }

    private static JsonObject view(String type, String id) {
        JsonObject view = new JsonObject();
        view.addProperty("component_view_type", type);
        if (id != null) {
            view.addProperty("id", id);
        }
        view.addProperty("layout_width", "-1");
        view.addProperty("layout_height", "-2");
        return view;
    }

    private static JsonObject text(String id, String text) {
        JsonObject view = view("TEXT_VIEW", id);
        view.addProperty("text", text);
        view.addProperty("textSize", "16");
        view.addProperty("textColor", "#222222");
        return view;
    }

    private static JsonObject button(String id, String text, String dataUri) {
        JsonObject button = view("BUTTON_VIEW", id);
        button.addProperty("layout_width", "-2");
        button.addProperty("text", text);
        button.addProperty("textSize", "16");
        button.addProperty("textColor", "#2E7D32");
        button.add("background", color("#FFFFFF"));
        action(button, dataUri);
        return button;
    }

    private static void action(JsonObject view, String dataUri) {
        view.addProperty("uri", "app://reward/action/");
        view.addProperty("dataUri", dataUri);
    }

    private static JsonObject color(String color) {
        JsonObject background = new JsonObject();
        background.addProperty("type", "SINGLE_COLOR");
        background.addProperty("singleColor", color);
        return background;
    }

    private static JsonArray children(JsonObject... views) {
        JsonArray children = new JsonArray();
        for (JsonObject view : views) {
            children.add(view);
        }
        return children;
    }

    private static String rupees(long amount) {
        return String.format(Locale.ROOT, "%,d", amount);
    }

    /** The screen file's page (its first line, a // comment, left out). */
    private JsonArray screen(String path) throws IOException {
        String json = new String(Files.readAllBytes(new File(server.screens, path + ".json").toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(json.replaceFirst("^//[^\n]*\n", "")).getAsJsonArray();
    }

    /** Puts the views into the page's view of that id. */
    private static void fill(JsonArray page, String id, JsonArray views) {
        find(page, id).add("child", views);
    }

    /** The page's view of that id, or null. */
    static JsonObject find(JsonElement view, String id) {
        if (view.isJsonArray()) {
            for (JsonElement each : view.getAsJsonArray()) {
                JsonObject found = find(each, id);
                if (found != null) {
                    return found;
                }
            }
        } else if (view.isJsonObject()) {
            JsonObject object = view.getAsJsonObject();
            if (object.has("id") && id.equals(object.get("id").getAsString())) {
                return object;
            }
            return object.has("child") ? find(object.get("child"), id) : null;
        }
        return null;
    }
}
