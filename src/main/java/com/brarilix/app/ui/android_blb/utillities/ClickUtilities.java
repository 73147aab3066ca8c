/*
 * Handles click actions on server-built loan, coupon and offer screens. Every method reads the
 * static registries DynamicViewFragment.viewMap (view id to View) and
 * DynamicViewFragment.formListeners, where view ids double as selectors: keys containing
 * "loanDetailsCard", "monthCard", "couponCodeText_" or "insuranceNeeded" pick which views to read
 * or toggle. Submit-style methods first keep the form listeners whose views count, validate them
 * and stop on any failure, then post through the TabActivity's sendPostRequest with a wait dialog.
 * The Volley callbacks hide that dialog and either rebuild parts of the screen from JSON layouts
 * or redirect through DynamicViewHelper.urlRedirection. Most navigation targets are rebuilt from
 * URL path segments split on "/", "_", "@" or "%".
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.rendercore.utils.ThreadUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;
import com.fenbelix.core.utils.AnimationUtility;
import com.fenbelix.core.view.LoadingWebView;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own besides the two constructor values; all screen state lives in the
 * static maps of DynamicViewFragment.
 */
public class ClickUtilities {

    /**
     * Used for system services, dialogs and view building; most methods use it, but
     * checkCouponCode and removeDiscount use their own context parameter instead.
     */
    public Context context;
    /**
     * Gives access to the hosting TabActivity, redirection, colours and the shared ActionUtilities
     * slot used by rejectLoan.
     */
    public DynamicViewHelper dynamicViewHelper;

    public ClickUtilities(Context context, DynamicViewHelper dynamicViewHelper) {
        this.context = context;
        this.dynamicViewHelper = dynamicViewHelper;
    }

    /**
     * Returns two thirds of the display height in pixels, used as the peek height of the terms
     * bottom sheet. Multiplying before dividing keeps integer rounding small: a 1001 px screen
     * gives 2002 / 3 = 667, where dividing first would give 333 * 2 = 666.
     */
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y * 2 / 3;

    }

    /**
     * Posts a loan rejection once the visible form validates, then chains into the loan submit
     * redirect.
     */
    public void rejectLoan(ViewData viewData) {
        // Card views count only while visible, so fields inside hidden loan cards neither block
        // validation nor get submitted; every other listener is always kept.
        List<FormListener> formListenerList = DynamicViewFragment.formListeners;
        ArrayList<FormListener> formListenerWithoutLayoutList = new ArrayList<>();
        for(FormListener formListener : formListenerList) {
            if (formListener.getView() instanceof MaterialCardView) {
                if (formListener.getView().getVisibility() == View.VISIBLE)
                    formListenerWithoutLayoutList.add(formListener);
            } else {
                formListenerWithoutLayoutList.add(formListener);
            }
        }

        // With no listener to check, nothing is sent.
        if (formListenerWithoutLayoutList.size() == 0) {
            return;
        }

        boolean hasValidationIssue = false;

        // The loop calls isValidationSatisfied on every listener rather than stopping at the first
        // failure.
        for (FormListener formListener : formListenerWithoutLayoutList)
            if(!formListener.isValidationSatisfied())
                hasValidationIssue = true;

        if (hasValidationIssue) {
            return;
        }

        // The wait dialog is stored on the helper so the response callback can reach it through
        // getActionUtilities.
        ActionUtilities actionUtilities = new ActionUtilities(context);
        actionUtilities.showWaitDialog(context);

        dynamicViewHelper.setActionUtilities(actionUtilities);

        String url = "/frag/reject_loan";

        // The rejection is posted with an empty parameter map; the form values are only validated
        // here, not sent.
        HashMap<String, String> params = new HashMap<String, String>();

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                new ActionUtilities(context,true, dynamicViewHelper);
                // Hides the dialog that was shown before the request, fetched back from the
                // helper.
                dynamicViewHelper.getActionUtilities().hideDialog();
                // This target carries the "_sync_rejectloan" suffix, the same suffix submitLoan
                // strips from its URL before deriving the endpoint.
                String redirectUrl = "/submit_loan_form_data/frag/apply_loan_sync_rejectloan";
                dynamicViewHelper.processButtonAction(context, redirectUrl, null);

            }
        };

        dynamicViewHelper.getTabActivity(context).sendPostRequest(url, params, listener, null);
    }

    /**
     * Validates the visible form, posts its values plus every blocking consent flag, and closes
     * the current sub-fragment whatever the outcome.
     */
    public void submitBlockingFlow(String url, ViewData viewData) {
        List<FormListener> formListenerList = DynamicViewFragment.formListeners;
        ArrayList<FormListener> formListenerWithoutLayoutList = new ArrayList<>();
        for(FormListener formListener : formListenerList) {
            if (formListener.getView() instanceof MaterialCardView) {
                if (formListener.getView().getVisibility() == View.VISIBLE)
                    formListenerWithoutLayoutList.add(formListener);
            } else {
                formListenerWithoutLayoutList.add(formListener);
            }
        }

        // Unlike rejectLoan, an empty listener list is not an early exit here; the request still
        // goes out with only the consent flags.
        boolean hasValidationIssue = false;

        for (FormListener formListener : formListenerWithoutLayoutList)
            if(!formListener.isValidationSatisfied())
                hasValidationIssue = true;

        if (hasValidationIssue) {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();

        // Only non-null, non-empty outputs are sent, keyed by listener id; when two listeners
        // share an id the later one wins.
        for (FormListener formListener : formListenerWithoutLayoutList) {
            String value = formListener.getOutput();
            if (value != null && value.length() > 0)
                params.put(formListener.getId(), value);
        }

        // Without "section", the first path segment is dropped: "/submit_form_data/frag/x" loses
        // its leading slash and splits into "submit_form_data" and "frag/x", so "frag/x" is
        // posted. Such a URL needs a slash after its first segment, or parts[1] throws. With
        // "section", "submit_form_data/frag/y/section/z" becomes "/frag/y/section/z".
        String apiUrl = url;
        if (!url.contains("section")) {
            if (url.startsWith("/"))
                url = url.substring(1);
            String[] parts = url.split("/", 2);
            apiUrl = parts[1];
        } else {
            apiUrl = url.replace("submit_form_data", "");
        }

        Response.Listener<String> listener;
        Response.ErrorListener errorListener;

        // Every registered view whose id contains "blocking_consent_" is sent as "true", whatever
        // the view's own state; this runs after the form values, so it overrides a form value
        // under the same key.
        for(Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if(entry.getKey().contains("blocking_consent_")) {
                params.put(entry.getKey(), "true");
            }
        }

        ActionUtilities actionUtilities = new ActionUtilities(context);

        final DynamicDialog waitDialog = actionUtilities.addWaitDialogForFormSubmit(dynamicViewHelper.getTabActivity(context));

        // The dialog is only shown, and later only hidden, while the activity is running, so no
        // window work happens on a finished activity.
        if (dynamicViewHelper.isActivityRunning(context))
            waitDialog.show();

        listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if(dynamicViewHelper.isActivityRunning(context))
                    waitDialog.hide();
                // Success and error both close the sub-fragment, so the blocking screen is left
                // even when the post fails.
                dynamicViewHelper.getTabActivity(context).closeCurrentSubFragment();

            }
        };

        errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if(dynamicViewHelper.isActivityRunning(context))
                    waitDialog.hide();
                dynamicViewHelper.getTabActivity(context).closeCurrentSubFragment();
            }
        };
        dynamicViewHelper.getTabActivity(context).sendPostRequest(apiUrl, params, listener, errorListener);
    }

    /**
     * Closes the current sub-fragment, opens the reward screen for the offer section and, when the
     * section carries more than three underscore parts, also a congratulations dialog. For
     * "apply_offer_zone/frag/close_offer_zone/section/a_b_c_d", navUrl is
     * "/frag/close_offer_zone/section/a_b_c_d" and sectionUrl is "a_b_c_d". That gives four parts,
     * so the dialog gets "/frag/discount_congratulations/section/a_b_c_d"; "a_b_c" would open the
     * reward screen only.
     */
    public void applyOfferZone(String url) {
        dynamicViewHelper.getTabActivity(context).closeCurrentSubFragment();
        String navUrl = url.replace("apply_offer_zone/frag", "/frag");
        String sectionUrl = navUrl.replace("/frag/close_offer_zone/section/", "");
        String[] urlArray = sectionUrl.split("_");
        String congoUrl = "/frag/discount_congratulations/section/";
        congoUrl += sectionUrl;

        dynamicViewHelper.urlRedirection(context, "app://reward/native/", navUrl, null, null, null, null, null);
        if(urlArray.length>3)
            dynamicViewHelper.urlRedirection(context, "app://dynamic_dialog/dialog/", congoUrl, null, null, null, null, null);
    }

    /**
     * Rewrites "close_offer_zone/frag/..." to "/frag/..." and reopens the reward screen with it
     * after closing the current sub-fragment.
     */
    public void closeOfferZone(String url) {
        dynamicViewHelper.getTabActivity(context).closeCurrentSubFragment();
        String navUrl = url.replace("close_offer_zone/frag", "/frag");
        String[] urlArray = navUrl.split("_");
        dynamicViewHelper.urlRedirection(context, "app://reward/native/", navUrl, null, null, null, null, null);
    }

    /**
     * Rebuilds the offer-zone URL from the visible loan card and the coupon part of url, then
     * triggers the reward action.
     */
    public void closeOfferZoneNew(String url) {
        dynamicViewHelper.getTabActivity(context).closeCurrentSubFragment();
        String hasCoupon = null;
        String navUrl = null;
        // Finds whether a visible TextView with a "couponCodeText_" id exists; only its presence
        // is used below.
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (entry.getKey().contains("couponCodeText_") && entry.getValue() instanceof TextView && entry.getValue().getVisibility() == View.VISIBLE) {
                hasCoupon = entry.getKey();
                break;
            }
        }
        // Picks a visible loan card. With a coupon present, a card whose id also contains
        // "couponCodeText" wins at once. Otherwise the last visible card in map order is kept. A
        // visible card must exist, since navUrl is dereferenced right after.
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (entry.getKey().contains("loanDetailsCard") && entry.getValue().getVisibility() == View.VISIBLE) {

                if (hasCoupon != null && entry.getKey().contains("couponCodeText")) {
                    navUrl = entry.getKey();
                    break;
                } else {
                    navUrl = entry.getKey();
                }

            }
        }
        // Cuts the coupon suffix off the card id: "loanDetailsCard_12_couponCodeText_X" becomes
        // "loanDetailsCard_12".
        if (navUrl.contains("_couponCodeText")) {
            navUrl = navUrl.substring(0, navUrl.indexOf("_couponCodeText"));
        }
        // url must contain "couponCodeText_"; everything from there on is reused. With url ending
        // "couponCodeText_SAVE" and card "loanDetailsCard_12", the result is
        // "/apply_offer_zone/frag/close_offer_zone/section/loanDetailsCard_12_couponCodeText_SAVE".
        String couponUrl = url.substring(url.indexOf("couponCodeText_"), url.length());
        navUrl = "/apply_offer_zone/frag/close_offer_zone/section/" + navUrl + "_" + couponUrl;
        dynamicViewHelper.urlRedirection(context, "app://reward/action/", navUrl, null, null, null, null, null);
    }

    /**
     * Checks a typed coupon with the server; on acceptance it shows the congratulations dialog and
     * reopens the offer zone, otherwise it shows the wrong-coupon error.
     */
    public void applyOfferCoupon(String url) {
        String navUrl = url.replace("apply_offer_coupon/", "");

        AutoCompleteTextView couponText = (AutoCompleteTextView) DynamicViewFragment.viewMap.get("applyOfferCoupon");
        // Nothing happens unless the "applyOfferCoupon" field exists and holds text.
        if (couponText == null || !StringUtils.isNotEmpty(couponText.getText()))
            return;

        // The coupon is spliced in before the "rejectloan" part, dropping the one character in
        // front of it: "s_a_rejectloan" with coupon C becomes "s_a" + "_C" + "_rejectloan" =
        // "s_a_C_rejectloan". "rejectloan" must not sit at index 0, or substring gets an end of -1
        // and throws.
        if (navUrl.contains("rejectloan")) {
            int rejectloan_index = navUrl.indexOf("rejectloan");
            String rejectloan_url = navUrl.substring(rejectloan_index, navUrl.length());
            navUrl = navUrl.substring(0, rejectloan_index - 1);
            navUrl = navUrl + "_" + couponText.getText();
            navUrl = navUrl + "_" + rejectloan_url;
        } else {
            navUrl = navUrl + "_" + couponText.getText();
        }

        // navUrl is reassigned above, so the anonymous listener cannot capture it; this
        // effectively final copy is what the callback uses.
        String couponVerificank = navUrl;

        HashMap<String, String> params = new HashMap();
        params.put("discountCode", couponText.getText().toString());
        dynamicViewHelper.getTabActivity(context).sendPostRequest("/frag/check_discount", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any non-empty response counts as an accepted code; an empty one falls to the
                // error display.
                if (StringUtils.isNotEmpty(response)) {
                    String zoneUrlCode = null;

                    // Removes every "offerZoneApply_" entry from the registry through the
                    // iterator, which avoids ConcurrentModificationException, and keeps the last
                    // key seen. At least one such entry must exist, since zoneUrlCode is
                    // dereferenced next.
                    Iterator<Map.Entry<String, View>> it = DynamicViewFragment.viewMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, View> entry = it.next();
                        if (entry.getKey().contains("offerZoneApply_")) {
                            zoneUrlCode = entry.getKey();
                            it.remove();
                        }
                    }
                    String cardCode = zoneUrlCode.replace("offerZoneApply_", "");
                    String[] reverseUrl = cardCode.split("_");
                    String reverseValue = "";
                    // With more than three parts the last part is dropped: "a_b_c_OLD" builds
                    // "a_b_c_", which chop trims to "a_b_c". With three or fewer parts
                    // reverseValue stays empty and cardCode is used as is.
                    if (reverseUrl.length > 3) {
                        for (int i = 0; i < reverseUrl.length - 1; i++) {
                            reverseValue = reverseValue + reverseUrl[i] + "_";
                        }
                    }
                    reverseValue = StringUtils.isNotEmpty(reverseValue) ? StringUtils.chop(reverseValue) : cardCode;
                    String discountUrl = reverseValue + "_" + couponText.getText().toString();

                    // The sub-fragment closes first; then the congratulations dialog is requested
                    // before the reward screen, which reuses the spliced URL from
                    // couponVerificank.
                    dynamicViewHelper.getTabActivity(context).closeCurrentSubFragment();
                    dynamicViewHelper.urlRedirection(context, "app://dynamic_dialog/dialog/", "/frag/discount_congratulations/section/" + discountUrl, null, null, null, null, null);
                    dynamicViewHelper.urlRedirection(context, "app://reward/native/", "/frag/close_offer_zone/section/" + couponVerificank, null, null, null, null, null);
                } else {
                    // Both views must be registered; the error replaces the heading text rather
                    // than sitting beside it.
                    TextView couponErrorText = (TextView) DynamicViewFragment.viewMap.get("wrongCouponError");
                    TextView titleText = (TextView) DynamicViewFragment.viewMap.get("wrongHeadingText");
                    couponErrorText.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is shown the same way as a rejected code.
                TextView couponErrorText = (TextView) DynamicViewFragment.viewMap.get("wrongCouponError");
                TextView titleText = (TextView) DynamicViewFragment.viewMap.get("wrongHeadingText");
                couponErrorText.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Closes the sub-fragment and reopens the offer zone for the visible loan card, carrying any
     * coupon detail from url.
     */
    public void offerZoneBack(String url) {
        dynamicViewHelper.getTabActivity(context).closeCurrentSubFragment();
        String navUrl = null;
        String hasCoupon = null;
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (entry.getKey().contains("couponCodeText_") && entry.getValue() instanceof TextView && entry.getValue().getVisibility() == View.VISIBLE) {
                hasCoupon = entry.getKey();
                break;
            }
        }

        // Same card choice as closeOfferZoneNew, but here the card id keeps any coupon suffix.
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (entry.getKey().contains("loanDetailsCard") && entry.getValue().getVisibility() == View.VISIBLE) {
                if (hasCoupon != null && entry.getKey().contains("couponCodeText")) {
                    navUrl = entry.getKey();
                    break;
                } else {
                    navUrl = entry.getKey();
                }
            }
        }

        // "offer_zone_back/C" gives "/frag/offer_zone/section/<card>_C"; a bare "offer_zone_back/"
        // leaves an empty detail, so no suffix is added.
        String couponDetail = url.replace("offer_zone_back/", "");
        String redirecturl = "";
        if (StringUtils.isNotEmpty(couponDetail)) {
            redirecturl= "/frag/offer_zone/section/"+navUrl + "_" + couponDetail;
        } else {
            redirecturl= "/frag/offer_zone/section/"+navUrl;
        }

        dynamicViewHelper.urlRedirection(context, "app://reward/native/botNavPos=Hidden", redirecturl, null, null, null, null, null);

    }

    /**
     * Marks the month card named by viewData as selected and shows only the loan details and
     * insurance text box of that card. Matching is by substring: an id "card_1_monthCard" gives
     * cardId "card_1", which also matches any key that merely contains "card_1".
     */
    public void changeDurationSelection(ViewData viewData) {
        String cardId = viewData.getId().replace("_monthCard", "");
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {

            // Each "monthCard" entry must be a MaterialCardView whose first child is a TextView.
            // The selected card gets the secondary theme colour, a stroke of at least 1 and white
            // text; the others get a white fill, a grey stroke and light grey text.
            if (entry.getKey().contains("monthCard")) {
                if (entry.getKey().contains(cardId)) {
                    CustomBackground background = new CustomBackground("SINGLE_COLOR",null, null, dynamicViewHelper.getHexColorValue(context,R.attr.colorSecondary));
                    if (((MaterialCardView) entry.getValue()).getStrokeWidth() < 1 ) {
                        ((MaterialCardView) entry.getValue()).setStrokeWidth(1);
                    }
                    dynamicViewHelper.cardBackground(context, background, ((ViewGroup) entry.getValue()).getChildAt(0));
                    ((TextView)((ViewGroup) entry.getValue()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    CustomBackground background = new CustomBackground("SINGLE_COLOR",null, null, "#FFFFFF");
                    ((MaterialCardView) entry.getValue()).setStrokeColor(Color.parseColor(dynamicViewHelper.isOlyvApp()?"#C4C4C4":"#E7EBFF"));
                    dynamicViewHelper.cardBackground(context, background, ((ViewGroup) entry.getValue()).getChildAt(0));
                    ((TextView)((ViewGroup) entry.getValue()).getChildAt(0)).setTextColor(dynamicViewHelper.getColorValue(context,R.attr.lightGreyColor));
                }
            }

            // The matching loan details card is shown and the others hidden. Insurance visibility
            // is recomputed after each toggle so the cover and payout views follow the checkbox of
            // the newly shown card.
            if(entry.getKey().contains("loanDetailsCard")) {
                if (entry.getKey().contains(cardId)) {
                    entry.getValue().setVisibility(View.VISIBLE);
                } else {
                    entry.getValue().setVisibility(View.GONE);
                }
                insuranceOnclickChange();
                // The slide-in animation plays on every matching entry, hidden ones included.
                AnimationUtility.playAnimation(entry.getValue(), R.anim.slide_in_right, null);
            }

            // Insurance text boxes follow the same show-one, hide-the-rest rule keyed on cardId.
            if(entry.getKey().contains("insureFinancesLayout_textBox")) {
                if (entry.getKey().contains(cardId)) {
                    entry.getValue().setVisibility(View.VISIBLE);
                } else {
                    entry.getValue().setVisibility(View.GONE);
                }

                AnimationUtility.playAnimation(entry.getValue(), R.anim.slide_in_right, null);
            }

        }
    }

    /* Shows or hides the insurance cover and payout views of each card
     * according to the state of its insuranceNeeded check box.
     * */
    public void insuranceOnclickChange() {
        // Maps each card id to its checkbox state as "true" or "false". The card id is everything
        // after the first underscore: "insuranceNeeded_card7" gives "card7". Every
        // "insuranceNeeded" view must be a CheckBox.
        HashMap<String, String> insuranceNeeded = new HashMap();
        boolean insuranceNeededExist = false;
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (entry.getKey().contains("insuranceNeeded")) {
                insuranceNeededExist=true;
                insuranceNeeded.put(entry.getKey().substring(entry.getKey().indexOf("_") + 1), String.valueOf(((CheckBox) entry.getValue()).isChecked()));
            }
        }

        // Without any checkbox nothing is touched.
        if (insuranceNeededExist) {
            // Every view is checked against every card. A view whose id does not contain any card
            // id keeps its current visibility, and an empty card id (from a key ending in "_") is
            // skipped.
            for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
                for (Map.Entry<String, String> entry2 : insuranceNeeded.entrySet()) {

                    String cardId = entry2.getKey();
                    String insuranceNeededStr = entry2.getValue();

                    // The cover layout and the with-insurance amount show when the box is checked;
                    // the without-insurance amount shows when it is not, so exactly one payout
                    // amount is visible per card.
                    if (entry.getKey().contains("insuranceCoverLayout")) {
                        if (StringUtils.isNotEmpty(cardId) && entry.getKey().contains(cardId)) {
                            if (insuranceNeededStr.equals("false")) {
                                entry.getValue().setVisibility(View.GONE);
                            } else if (insuranceNeededStr.equals("true")) {
                                entry.getValue().setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    if (entry.getKey().contains("amountYouGetWithoutInsurance")) {
                        if (StringUtils.isNotEmpty(cardId) && entry.getKey().contains(cardId)) {
                            if (insuranceNeededStr.equals("false")) {
                                entry.getValue().setVisibility(View.VISIBLE);
                            } else if (insuranceNeededStr.equals("true")) {
                                entry.getValue().setVisibility(View.GONE);
                            }
                        }
                    }

                    if (entry.getKey().contains("amountYouGetWithInsurance")) {
                        if (StringUtils.isNotEmpty(cardId) && entry.getKey().contains(cardId)) {
                            if (insuranceNeededStr.equals("false")) {
                                entry.getValue().setVisibility(View.GONE);
                            } else if (insuranceNeededStr.equals("true")) {
                                entry.getValue().setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Switches the shown loan details using ids packed into url. "/cA@cB/l1%l2/d1/d2" splits into
     * "", "cA@cB", "l1%l2", "d1", "d2". d1 is shown, d2 hidden, card cA gets the dark stroke and
     * cB the light one, and row l1 the tinted background. Every id must be registered, and at
     * least four segments are needed.
     */
    public void changeLoanDetails(String url) {
        String[] loanDetailsSelections = url.split("/");

        // When the target view is already visible the call does nothing, so repeated taps do not
        // replay the animations.
        if (DynamicViewFragment.viewMap.get(loanDetailsSelections[3]).getVisibility() != View.VISIBLE) {
            // Walks from the last id down to index 3; only index 3 ends visible, and each view
            // gets the slide-in animation.
            for (int i = loanDetailsSelections.length-1; i > 2; i--) {
                if (i == 3)
                    DynamicViewFragment.viewMap.get(loanDetailsSelections[i]).setVisibility(View.VISIBLE);
                else
                    DynamicViewFragment.viewMap.get(loanDetailsSelections[i]).setVisibility(View.GONE);
                AnimationUtility.playAnimation(DynamicViewFragment.viewMap.get(loanDetailsSelections[i]), R.anim.slide_in_right, null);
            }
            String[] amountCardList = loanDetailsSelections[1].split("@");
            for (int i = 0; i < amountCardList.length; i++) {
                if (i == 0) {
                    ((MaterialCardView)DynamicViewFragment.viewMap.get(amountCardList[i])).setStrokeColor(Color.parseColor("#24349C"));
                } else {
                    ((MaterialCardView)DynamicViewFragment.viewMap.get(amountCardList[i])).setStrokeColor(Color.parseColor("#E7EBFF"));
                }
            }

            String[] liSelectorList = loanDetailsSelections[2].split("%");

            for (int i = 0; i < liSelectorList.length; i++) {
                if (i == 0) {
                    DynamicViewFragment.viewMap.get(liSelectorList[i]).setBackgroundColor(Color.parseColor("#EAF3FF"));
                } else {
                    DynamicViewFragment.viewMap.get(liSelectorList[i]).setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        }
    }

    /**
     * Sends the typed discount code with the visible loan card and either rebuilds the loan,
     * coupon and insurance sections from the returned layouts or redirects to the offer zone. The
     * context parameter shadows the field, so the keyboard, dialogs and view building all use the
     * caller's context.
     */
    public void checkCouponCode(Context context) {
        AutoCompleteTextView couponText = (AutoCompleteTextView) DynamicViewFragment.viewMap.get("discountCodeText");
        // An absent or empty "discountCodeText" field ends the call before any request.
        if (couponText == null || !StringUtils.isNotEmpty(couponText.getText()))
            return;

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before the wait dialog covers the screen.
        imm.hideSoftInputFromWindow(couponText.getWindowToken(), 0);

        ActionUtilities actionUtilities = new ActionUtilities(context);
        actionUtilities.showWaitDialog(context);

        HashMap<String, String> params = new HashMap();
        params.put("loan_discount", couponText.getText().toString());
        // Only the first visible loan card in map order is sent.
        for (Map.Entry<String, View> loanCardEntry : DynamicViewFragment.viewMap.entrySet()) {
            if (loanCardEntry.getKey().contains("loanDetailsCard")) {
                if (loanCardEntry.getValue().getVisibility() == View.VISIBLE) {
                    params.put("loanDetailsCard", loanCardEntry.getKey());
                    break;
                }
            }
        }
        dynamicViewHelper.getTabActivity(context).sendPostRequest("/frag/get_discounted_views", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject objJSON = new JSONObject(response);
                    // A "loanDetailsCard" key in the answer means redirect (else branch). Without
                    // it, "loanCards" must be present, or getString throws and the exception is
                    // only printed.
                    if (!objJSON.has("loanDetailsCard")) {
                        String loanDetailsLayout = objJSON.getString("loanCards");
                        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
                        View secondaryView = DynamicViewFragment.viewMap.get("loanDetailsParentLayout");
                        ((ViewGroup)secondaryView).removeAllViews();

                        // Old card entries and their form listeners are dropped before the new
                        // cards are built. Submit flows then no longer validate or post views that
                        // left the screen, and nothing the new build adds can be removed by this
                        // loop.
                        Iterator<Map.Entry<String, View>> it = DynamicViewFragment.viewMap.entrySet().iterator();

                        while (it.hasNext()) {
                            Map.Entry<String, View> entry = it.next();
                            if (entry.getKey().contains("loanDetailsCard")) {
                                DynamicViewFragment.formListeners.removeIf(formListener -> formListener.getView() == entry.getValue());
                                it.remove();
                            }
                        }
                        View changeView = componentBuilderFactory.getCompositeBuilder("NATIVE").buildView(context, loanDetailsLayout, dynamicViewHelper);
                        ((ViewGroup)secondaryView).addView(changeView);

                        if (objJSON.has("couponLayout")) {
                            String couponLayout = objJSON.getString("couponLayout");
                            View couponView = DynamicViewFragment.viewMap.get("couponCodeView");
                            //Remove the current coupon views
                            ((ViewGroup)couponView).removeAllViews();

                            //Add the new coupon layout
                            View editCouponLayout = componentBuilderFactory.getCompositeBuilder("NATIVE").buildView(context, couponLayout, dynamicViewHelper);
                            ((ViewGroup)couponView).addView(editCouponLayout);

                            //Remove discount code text id
                            Iterator<Map.Entry<String, View>> iterator = DynamicViewFragment.viewMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, View> entry = iterator.next();
                                if (entry.getKey().contains("couponCodeText") && entry.getValue() instanceof TextView) {
                                    iterator.remove();
                                }
                            }
                        }


                        if (objJSON.has("insuranceCheckBox")) {
                            String insuranceCheckBox = objJSON.getString("insuranceCheckBox");
                            View insuranceCheckView = DynamicViewFragment.viewMap.get("scroll_to_view_insurance");

                            //Remove the current insurance views
                            ((ViewGroup)insuranceCheckView).removeAllViews();

                            //Add the new insurance check box layout
                            View need_insurance_layout = componentBuilderFactory.getCompositeBuilder("NATIVE").buildView(context, insuranceCheckBox, dynamicViewHelper);
                            ((ViewGroup)insuranceCheckView).addView(need_insurance_layout);
                        }
                        // The wait dialog is hidden before the result dialog opens. The dialog is
                        // shown even without a "discount_congratulations" layout, in which case
                        // nothing was loaded into it.
                        actionUtilities.hideDialog();

                        DynamicDialog dynamicDialog = new DynamicDialog( context);

                        if (objJSON.has("discount_congratulations")) {
                            String discount_congratulations = objJSON.getString("discount_congratulations");
                            dynamicDialog.loadView(discount_congratulations, "/frag/get_discounted_views");
                        }

                        dynamicDialog.show();

                    } else {
                        // The server named a card instead of sending layouts, so the sub-fragment
                        // closes and the offer zone opens for that card with the bottom navigation
                        // hidden.
                        String loanDetailsLayout = objJSON.getString("loanDetailsCard");
                        actionUtilities.hideDialog();
                        dynamicViewHelper.getTabActivity(context).closeCurrentSubFragment();
                        String redirectUrl = "/frag/offer_zone/section/" + loanDetailsLayout;

                        dynamicViewHelper.urlRedirection(context, "app://reward/native/botNavPos=Hidden", redirectUrl, null, null, null, null, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, null);
    }

    /**
     * Asks for the non-discounted layouts of the visible loan card and rebuilds the loan, coupon
     * and insurance sections the same way checkCouponCode does.
     */
    public void removeDiscount(Context context) {

        ActionUtilities actionUtilities = new ActionUtilities(context);
        actionUtilities.showWaitDialog(context);

        HashMap<String, String> params = new HashMap();
        // Only the first visible loan card in map order is sent; with none, the request goes out
        // empty.
        for (Map.Entry<String, View> loanCardEntry : DynamicViewFragment.viewMap.entrySet()) {
            if (loanCardEntry.getKey().contains("loanDetailsCard")) {
                if (loanCardEntry.getValue().getVisibility() == View.VISIBLE) {
                    params.put("loanDetailsCard", loanCardEntry.getKey());
                    break;
                }
            }
        }
        dynamicViewHelper.getTabActivity(context).sendPostRequest("/frag/get_non_discounted_views", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject objJSON = new JSONObject(response);
                    String loanDetailsLayout = objJSON.getString("loanCards");
                    ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
                    View secondaryView = DynamicViewFragment.viewMap.get("loanDetailsParentLayout");
                    ((ViewGroup) secondaryView).removeAllViews();
                    // As in checkCouponCode, stale card entries and their form listeners go before
                    // the new cards are built.
                    Iterator<Map.Entry<String, View>> it = DynamicViewFragment.viewMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, View> entry = it.next();
                        if (entry.getKey().contains("loanDetailsCard")) {
                            DynamicViewFragment.formListeners.removeIf(formListener -> formListener.getView() == entry.getValue());
                            it.remove();
                        }
                    }

                    View changeView = componentBuilderFactory.getCompositeBuilder("NATIVE").buildView(context, loanDetailsLayout, dynamicViewHelper);
                    ((ViewGroup) secondaryView).addView(changeView);
                    if (objJSON.has("couponLayout")) {
                        String couponLayout = objJSON.getString("couponLayout");
                        View couponView = DynamicViewFragment.viewMap.get("couponCodeView");

                        //Remove the current coupon views
                        ((ViewGroup) couponView).removeAllViews();

                        //Add the new coupon layout
                        View editCouponLayout = componentBuilderFactory.getCompositeBuilder("NATIVE").buildView(context, couponLayout, dynamicViewHelper);
                        ((ViewGroup) couponView).addView(editCouponLayout);
                    }
                    if (objJSON.has("insuranceCheckBox")) {
                        String insuranceCheckBox = objJSON.getString("insuranceCheckBox");
                        View insuranceCheckView = DynamicViewFragment.viewMap.get("scroll_to_view_insurance");

                        //Remove the current insurance views
                        ((ViewGroup) insuranceCheckView).removeAllViews();

                        //Add the new insurance check box layout
                        View need_insurance_layout = componentBuilderFactory.getCompositeBuilder("NATIVE").buildView(context, insuranceCheckBox, dynamicViewHelper);
                        ((ViewGroup) insuranceCheckView).addView(need_insurance_layout);
                    }

                    //Remove discount code text id
                    String discountCodeText = null;
                    // Only the first "couponCodeText_" entry in map order is removed, so the
                    // applied coupon no longer counts as present for closeOfferZoneNew and
                    // offerZoneBack.
                    for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
                        if (entry.getKey().contains("couponCodeText_")) {
                            discountCodeText = entry.getKey();
                            break;
                        }
                    }
                    if (discountCodeText != null) {
                        DynamicViewFragment.viewMap.remove(discountCodeText);
                    }
                    actionUtilities.hideDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, null);
    }

    public void navigateLoanFragment(TabActivity tabActivity, String url) {
        // Any open dynamic dialog is dismissed before navigating.
        if(tabActivity.getDynamicDialog() != null) {
            tabActivity.getDynamicDialog().dismiss();
        }

        // Of the listed form URLs, only the bank account one triggers a redirect here.
        if (url.contains("form_bank_account")) {
            dynamicViewHelper.redirectToBankAccountPage(tabActivity);
        } else if(url.contains("kyc_info_one_time") || url.contains("form_profile_completion_litho")) {
        } else if(url.contains("form_work_details_completion_litho")) {

        }
    }
    /**
     * Validates the visible form, posts its values, and redirects to the uri and dataUri from the
     * JSON answer, with the submitted values appended when dataUri asks for them.
     */
    public void submitLoan(String url, ViewData viewData) {
        List<FormListener> formListenerList = DynamicViewFragment.formListeners;
        // Removes the suffix rejectLoan adds, so
        // "/submit_loan_form_data/frag/apply_loan_sync_rejectloan" becomes
        // "/submit_loan_form_data/frag/apply_loan"; the split below then yields "frag/apply_loan".
        if (url.contains("_sync_rejectloan"))
            url = url.replace("_sync_rejectloan", "");
        ArrayList<FormListener> formListenerWithoutLayoutList = new ArrayList<>();
        for(FormListener formListener : formListenerList) {
            if (formListener.getView() instanceof MaterialCardView) {
                if (formListener.getView().getVisibility() == View.VISIBLE)
                formListenerWithoutLayoutList.add(formListener);
            } else {
                formListenerWithoutLayoutList.add(formListener);
            }
        }

        if (formListenerWithoutLayoutList.size() == 0) {
            return;
        }

        boolean hasValidationIssue = false;

        for (FormListener formListener : formListenerWithoutLayoutList)
            if(!formListener.isValidationSatisfied())
                hasValidationIssue = true;

        if (hasValidationIssue) {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();

        for (FormListener formListener : formListenerWithoutLayoutList) {
            String value = formListener.getOutput();
            if (value != null && value.length() > 0)
                params.put(formListener.getId(), value);
        }
        String apiUrl = url;
        if (!url.contains("section")) {
            if (url.startsWith("/"))
                url = url.substring(1);
            String[] parts = url.split("/", 2);
            apiUrl = parts[1];
        } else {
            // Section URLs only lose the "/submit_form_data" part; the rest of the path is posted
            // unchanged.
            apiUrl = url.replace("/submit_form_data", "");
        }

        // Unlike the other flows, this ActionUtilities is built with the helper, and the response
        // uses the same instance to hide the dialog.
        ActionUtilities actionUtilities = new ActionUtilities(context, true, dynamicViewHelper);
        actionUtilities.showWaitDialog(context);

        Response.Listener<String> llistener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // uri, dataUri and userLoan must all be present. A missing key throws
                    // JSONException, which hides the dialog on the UI thread and skips the
                    // redirect.
                    JSONObject objJSON = new JSONObject(response);
                    String uri = objJSON.getString("uri");
                    String data = objJSON.getString("dataUri");
                    objJSON.getString("userLoan");
                    if (response != null || !response.isEmpty() && actionUtilities != null) {
                        ThreadUtils.runOnUiThread(() -> actionUtilities.hideDialog());
                    }
                    // Append the submitted form values to the data uri
                    if (data.contains("/values=")) {
                        String values = data.replace("values=", "");
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            String pair = entry.getKey() + "=" + entry.getValue() + ",";
                            values = values + pair;
                        }
                        data = StringUtils.chop(values);
                    }
                    // data is reassigned above, so this effectively final copy is what the lambda
                    // can capture.
                    String redirectData = data;
                    ThreadUtils.runOnUiThread(() -> dynamicViewHelper.urlRedirection(context, uri, redirectData, null, null, null, null, null));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ThreadUtils.runOnUiThread(() -> actionUtilities.hideDialog());
                }

            }

        };

        dynamicViewHelper.getTabActivity(context).sendPostRequest(apiUrl, params, llistener, null);
    }

    /**
     * Validates the visible form and then pings the OTP duration endpoint with an empty body; the
     * response content is not read.
     */
    public void verifyOtpBeforeLoan(ViewData viewData) {
        List<FormListener> formListenerList = DynamicViewFragment.formListeners;
        ArrayList<FormListener> formListenerWithoutLayoutList = new ArrayList<>();
        for(FormListener formListener : formListenerList) {
            if (formListener.getView() instanceof MaterialCardView) {
                if (formListener.getView().getVisibility() == View.VISIBLE)
                formListenerWithoutLayoutList.add(formListener);
            } else {
                formListenerWithoutLayoutList.add(formListener);
            }
        }

        if (formListenerWithoutLayoutList.size() == 0) {
            return;
        }

        boolean hasValidationIssue = false;

        for (FormListener formListener : formListenerWithoutLayoutList)
            if(!formListener.isValidationSatisfied())
                hasValidationIssue = true;

        if (hasValidationIssue) {
            return;
        }

        ActionUtilities actionUtilities = new ActionUtilities(context);
        actionUtilities.showWaitDialog(context);

        // The wait dialog is hidden on success and on error.
        dynamicViewHelper.getTabActivity(context).sendPostRequest("/checkOtpDuration/", new HashMap(), response -> actionUtilities.hideDialog(), error -> actionUtilities.hideDialog());

    }

    /**
     * Shows the given URL in a non-dismissable bottom sheet whose peek height is two thirds of the
     * screen.
     */
    public void showTermsAndConditionDialog(String url) {
        if(dynamicViewHelper.getTabActivity(context) != null) {
            // The tab activity is told an insurance detail dialog is on screen before the sheet
            // appears.
            dynamicViewHelper.getTabActivity(context).onScreenChange("INSURANCE_DETAIL_DIALOG", true);
        }
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        View bottomSheetView = View.inflate(context, R.layout.insurance_details, null);
        mBottomSheetDialog.setContentView(bottomSheetView);

        // setContentView places the view inside the sheet container, and its parent is the view
        // that carries the BottomSheetBehavior.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        // Not hideable, so a downward swipe cannot remove the sheet; it stays at peek height or
        // expands.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setPeekHeight(getScreenHeight());

        // A freshly built dialog is not yet showing, so this block runs on each call. JavaScript
        // and script-opened windows are enabled on the web view before the URL loads.
        if (!mBottomSheetDialog.isShowing()) {
            LoadingWebView loadingWebView = mBottomSheetDialog.findViewById(R.id.insurance_web_view);
            loadingWebView.getWebView().getSettings().setJavaScriptEnabled(true);
            loadingWebView.getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            loadingWebView.loadUrl(url);
            mBottomSheetDialog.show();
        }
    }

    /**
     * Answer of a loan's KYC check: "true" means KYC details are still missing, so the KYC popup
     * opens over the current loan (KycPopupRunnable, on the main thread); otherwise the wait
     * dialog just closes.
     */
    public static class KycResponseListener implements Response.Listener<String> {
        public final ClickUtilities clickUtilities;
        public final ActionUtilities actionUtilities;

        public KycResponseListener(ClickUtilities clickUtilities, ActionUtilities actionUtilities) {
            this.clickUtilities = clickUtilities;
            this.actionUtilities = actionUtilities;
        }

        @Override
        public void onResponse(String response) {
            // Surrounding whitespace and case are ignored, so " TRUE\n" opens the popup; the wait
            // dialog is left to the runnable, which receives actionUtilities.
            if (response != null && response.trim().equalsIgnoreCase("true")) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.ui.actions.KycPopupRunnable(this, actionUtilities));
            } else {
                // Any other answer, including null or empty, just closes the wait dialog.
                actionUtilities.hideDialog();
            }
        }
    }
}
