/*
 * Builds the buy-gold widget from a JSON block. buildView parses the block into BuyGoldData, lays
 * out its children through the component factory and wires the proceed button. buildLinearLayout
 * and buildTextInputLayout capture the amount field, the milligram label and the timer text view
 * into instance fields. A text watcher on the amount field keeps BuyGoldData's amount and gold
 * quantity, the button state and the mg label in step with what the user types, and tapping a card
 * child adds a fixed sum to the field. countDownPrice runs a two-minute countdown on a shared
 * static handler and hides the bottom sheet when the timer reads 00:00.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.BuyGoldData;
import com.brarilix.app.ui.android_blb.dataModel.LinearLayoutData;
import com.brarilix.app.ui.android_blb.dataModel.TextInputEditTextViewData;
import com.brarilix.app.ui.android_blb.dataModel.TextInputLayoutData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor;
import com.brarilix.common.DateUtility;
import com.fenbelix.core.proto.ProtoButton;

import in.rebase.app.R;

import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyGoldComponentBuilder extends BaseComponentBuilder {

    /**
     * Amount entry field, assigned by buildTextInputLayout. buildView, the card click handler and
     * the text watcher all read it, so a TEXT_INPUT_LAYOUT child must already be built when they
     * run.
     */
    public TextInputEditText textInputEditText;
    public TextInputLayout textInputLayout;

    /**
     * Text view whose text ends in mg, found by buildLinearLayout. It shows the computed gold
     * quantity and is hidden whenever the amount is empty or out of range.
     */
    public TextView textViewToChange;
    /**
     * Text view whose text was Timer when built; countDownPrice rewrites it every second as mm:ss.
     */
    public TextView timer;

    /**
     * Proceed button built from the BUTTON_VIEW child. The text watcher enables and relabels it,
     * so it must exist before the user types.
     */
    public ProtoButton protoButton;
    public LinearLayout linearLayout;

    public BuyGoldData buyGoldData;
    /**
     * Last accepted amount as a digit string, reset to 0 whenever the input is empty or outside
     * the allowed range.
     */
    public String goldAmount;

    /**
     * Static, so one countdown is shared by every instance: starting a new one cancels the
     * runnable still posted from an earlier build.
     */
    public static Handler timerHandlerPrice;
    public static Runnable runnablePrice;

    /**
     * Parsed data of the amount field, which supplies the placeholder text and text size the
     * watcher reapplies.
     */
    public TextInputEditTextViewData textInputEditTextViewData;

    /**
     * This field and the next two are filled by BuyGoldComponentBuilder_MembersInjector, not by
     * the builder methods.
     */
    @Inject
    public ProfileDetailModel mProfileDetailModel;

    @Inject
    public TabActivity tabActivity;

    @Inject
    public InappTransactionDataProcessor mInappTransactionDataProcessor;

    /**
     * Children are built in JSON order, and nested LINEAR_LAYOUT children go through
     * buildLinearLayout, where the amount field and labels are captured. The amount read after the
     * loop therefore expects such a child to hold the TEXT_INPUT_LAYOUT.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View buildView(@NonNull final Context context, String id, JSONObject item, @NonNull final DynamicViewHelper helper) throws JSONException {
        ComponentBuilderFactory builderFactory = new ComponentBuilderFactory();
        BuyGoldData item1 = SerializerUtility.fromJson(item.toString(), BuyGoldData.class);
        buyGoldData = item1;
        // Removes any double-quote characters left in the serialized strings so the values are
        // plain text. The domain uri is cleaned only when present.
        buyGoldData.setBlockId(buyGoldData.getBlockId().replaceAll("\"", ""));
        buyGoldData.setExpiryTime(buyGoldData.getExpiryTime().replaceAll("\"", ""));
        if (buyGoldData.getDomainUri() != null) {
            buyGoldData.setDomainUrii(buyGoldData.getDomainUri().replaceAll("\"", ""));
        }

        LinearLayoutData linearLayoutData = SerializerUtility.fromJson(item.toString(), LinearLayoutData.class);
        linearLayout = new LinearLayout(context);
        helper.setViewDataValues(context, linearLayout, linearLayoutData);
        // Orientation arrives as a numeric string and is parsed to the LinearLayout constant; a
        // non-numeric value throws NumberFormatException.
        linearLayout.setOrientation(Integer.parseInt(linearLayoutData.getOrientation()));
        linearLayout.setGravity(linearLayoutData.getGravity());

        JSONArray jsonArray = item.getJSONArray("child");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);
                String type = j.getString("component_view_type");
                if (type.equals("BUTTON_VIEW")) {
                    BaseComponentBuilder componentBuilder = builderFactory.getBuilder(j.getString("component_view_type"));
                    protoButton = (ProtoButton) componentBuilder.buildView(context, id, j, helper);
                    // On tap, the widget's surrounding container is replaced by the animation
                    // layout, and then the payment-gateway action runs with the BuyGoldData the
                    // watcher has kept current.
                    protoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinearLayout lottie = (LinearLayout) LayoutInflater.from(context)
                                    .inflate(R.layout.gold_buy_lottie, null);
                            Typeface reloadTypeface;
                            reloadTypeface = ResourcesCompat.getFont(context, helper.isOlyvApp() ? R.font.poppins_bold : R.font.notosans_bold);

                            // Typeface.create with a numeric weight exists only from API 28, so
                            // older devices fall back to the bold font resource.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                Typeface semiBoldTypeface = Typeface.create(ResourcesCompat.getFont(context, helper.isOlyvApp() ? R.font.poppins_regular : R.font.notosans_regular), 600, false);
                                TextView receivedMessage = lottie.findViewById(R.id.buyGoldText);
                                receivedMessage.setTypeface(semiBoldTypeface);
                            } else {
                                ((TextView) lottie.findViewById(R.id.buyGoldText)).setTypeface(reloadTypeface);
                            }
                            LottieAnimationView lottieAnimationView = lottie.findViewById(R.id.gold_animation_view);
                            // setAnimationFromUrl rejects an unusable URL with
                            // IllegalArgumentException, and the bundled loading.json asset is used
                            // instead.
                            try {
                                lottieAnimationView.setAnimationFromUrl(buyGoldData.getAnimationUrl());
                            } catch (IllegalArgumentException e) {
                                lottieAnimationView.setAnimation("loading.json");
                            }
                            // Climbs two levels up from linearLayout and clears that container, so
                            // the widget must be attached at least two levels deep when the button
                            // is tapped.
                            ViewGroup parent = (ViewGroup) linearLayout.getParent();
                            parent = (ViewGroup) parent.getParent();
                            parent.removeAllViews();
                            parent.addView(lottie);
                            helper.processButtonAction(context, "/payment_gateway_razorpay", buyGoldData);
                        }
                    });
                    linearLayout.addView(protoButton);
                } else if (type.equals("LINEAR_LAYOUT")) {
                    linearLayout.addView(buildLinearLayout(context, id, j, helper));
                } else {
                    BaseComponentBuilder componentBuilder = builderFactory.getBuilder(j.getString("component_view_type"));
                    linearLayout.addView(componentBuilder.buildView(context, id, j, helper));
                }
            }
        }

        // Seeds the amount from whatever text the field holds at build time. An empty field gives
        // an empty string, which the next line turns into 0.
        buyGoldData.setAmount(textInputEditText.getText() != null ? textInputEditText.getText().toString() : "0");
        goldAmount = (buyGoldData.getAmount().length() > 0) ? buyGoldData.getAmount() : "0";

        // The amount is parsed as a whole number and then widened to double for the quantity
        // formula.
        double amount = Long.parseLong(goldAmount);
        // Quotes are stripped before Double.parseDouble, which would otherwise throw on them.
        buyGoldData.setGoldLockPrice(buyGoldData.getGoldLockPrice().replaceAll("\"", ""));
        // Quantity is the amount times 1000, divided by the lock price scaled by one plus gst.
        // Example: amount 100, gst 0.03 and lock price 5000 give 100000 / 5150, about 19.417.
        double quantity = (amount * 1000.0) / ((1.0 + buyGoldData.getGst()) * Double.parseDouble(buyGoldData.getGoldLockPrice()));
        buyGoldData.setGoldQuantity(String.valueOf(quantity));
        // Starts the two-minute countdown, or restarts it, after the timer view has been captured.
        countDownPrice(context, helper);

        return linearLayout;
    }

    /**
     * Builds a TextInputLayout and keeps only its TEXT_INPUT_EDIT_TEXT_VIEW children; other child
     * types are skipped. Each such child replaces textInputEditText and textInputEditTextViewData,
     * so when there are several the last one wins.
     */
    private View buildTextInputLayout(@NonNull final Context context, String id, JSONObject item, @NonNull final DynamicViewHelper helper) throws JSONException {

        ComponentBuilderFactory builderFactory = new ComponentBuilderFactory();
        TextInputLayoutData textInputLayoutData = SerializerUtility.fromJson(item.toString(), TextInputLayoutData.class);

        TextInputLayout textInputLayout = new TextInputLayout(context, null);
        helper.setViewDataValues(context, textInputLayout, textInputLayoutData);
        textInputLayout.setHint(textInputLayoutData.getHint());

        JSONArray textInputLayoutJsonArray = item.getJSONArray("child");
        if (textInputLayoutJsonArray != null) {
            for (int i = 0; i < textInputLayoutJsonArray.length(); i++) {
                JSONObject j = textInputLayoutJsonArray.getJSONObject(i);
                if (j.getString("component_view_type").equals("TEXT_INPUT_EDIT_TEXT_VIEW")) {
                    BaseComponentBuilder componentBuilder = builderFactory.getBuilder(j.getString("component_view_type"));
                    this.textInputEditText = (TextInputEditText) componentBuilder.buildView(context, id, j, helper);
                    textInputEditTextViewData = SerializerUtility.fromJson(j.toString(), TextInputEditTextViewData.class);
                    textInputLayout.addView(textInputEditText);
                }
            }
        }

        return textInputLayout;
    }

    /**
     * Builds a nested row and records the special views it finds: a text view ending in mg, a text
     * view reading Timer, the amount field and tappable cards. It then attaches the amount
     * watcher, which needs textInputEditText set by this call or an earlier one.
     */
    public View buildLinearLayout(@NonNull final Context context, String id, JSONObject item, @NonNull final DynamicViewHelper helper) throws JSONException {
        ComponentBuilderFactory builderFactory = new ComponentBuilderFactory();
        LinearLayoutData linearLayoutDataChild = SerializerUtility.fromJson(item.toString(), LinearLayoutData.class);

        LinearLayout linearLayoutChild = new LinearLayout(context);
        helper.setViewDataValues(context, linearLayoutChild, linearLayoutDataChild);
        linearLayoutChild.setOrientation(Integer.parseInt(linearLayoutDataChild.getOrientation()));
        linearLayoutChild.setGravity(linearLayoutDataChild.getGravity());

        JSONArray jsonArray2 = item.getJSONArray("child");
        if (jsonArray2 != null) {
            for (int i = 0; i < jsonArray2.length(); i++) {
                JSONObject j3 = jsonArray2.getJSONObject(i);
                String type = j3.getString("component_view_type");
                if (type.equals("TEXT_VIEW")) {
                    BaseComponentBuilder componentBuilder = builderFactory.getBuilder(j3.getString("component_view_type"));
                    TextView view = (TextView) componentBuilder.buildView(context, id, j3, helper);
                    int length = view.length();
                    // The length check guards subSequence. Only the last two characters are
                    // compared, so text such as 0.0 mg qualifies.
                    if(length >= 2 && view.getText().subSequence(length-2, length).equals("mg")){
                        textViewToChange = view;
                    }
                    if (view.getText().equals("Timer")){
                        timer = view;
                    }
                    linearLayoutChild.addView(view);
                } else if (type.equals("TEXT_INPUT_LAYOUT")) {
                    textInputLayout = (TextInputLayout) buildTextInputLayout(context, id, j3, helper);
                    linearLayoutChild.addView(textInputLayout);
                } else if (type.equals("CARD_VIEW")) {
                    BaseComponentBuilder componentBuilder = builderFactory.getBuilder(j3.getString("component_view_type"));
                    CardView cardView = (CardView) componentBuilder.buildView(context, id, j3, helper);
                    linearLayoutChild.addView(cardView);
                    // Tapping a card adds the digits in its first child's text to the amount.
                    // Example: a card text of +500 gives 500, and a field holding 1200 becomes
                    // 1700. setText then runs the watcher, which validates the new amount.
                    cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Every non-digit is removed before parsing. Text with no digits
                                // leaves an empty string, on which Integer.parseInt throws
                                // NumberFormatException; only JSONException is caught here.
                                String data = j3.getJSONArray("child").getJSONObject(0).getString("text").toString().replaceAll("[^0-9]", "");
                                int amount = Integer.parseInt(data);
                                String res = addAmount(textInputEditText.getText().toString(), amount);
                                textInputEditText.setText(res);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    BaseComponentBuilder componentBuilder = builderFactory.getBuilder(j3.getString("component_view_type"));
                    linearLayoutChild.addView(componentBuilder.buildView(context, id, j3, helper));
                }
            }
        }

        // Validates each edit. Empty input resets the button and hides the mg label, and input
        // containing non-digits is rewritten to its digits. A digit string within the min and max
        // bounds enables the button and updates the quantity.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, final int before, int count) {
                // Caps the field at 9 characters; the filter is reinstalled on every change.
                textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                if (s.length() == 0) {
                    textInputEditText.setHint(textInputEditTextViewData.getPlaceHolderText());
                    protoButton.setEnabled(false);
                    protoButton.setText("PROCEED");
                    protoButton.setBackground(context.getDrawable(R.drawable.button_grey_rounded_12dp));
                    goldAmount = "0";
                    textViewToChange.setVisibility(View.INVISIBLE);
                } else if (StringUtils.isNotEmpty(s.toString())) {
                    // true only for non-empty input made up of digits alone
                    boolean digitCheck = false;
                    if (!StringUtils.isEmpty(s)) {
                        digitCheck = true;
                        for (int k = 0; k < s.length(); k++) {
                            if (!Character.isDigit(s.charAt(k))) {
                                digitCheck = false;
                                break;
                            }
                        }
                    }
                    // Writing back the digits-only text fires this watcher again, and that second
                    // pass takes the digit branch. Example: 1,500 becomes 1500.
                    if (!digitCheck) {
                        String s1 = s.toString();
                        String digits = s1.replaceAll("[^0-9]", "");
                        textInputEditText.setText(digits);
                    } else {
                        // Both bounds are inclusive and are compared against intValue() of the
                        // configured min and max. Example: with min 10 and max 50000, an entry of
                        // 9 disables the button, while 10 and 50000 enable it.
                        if (s.length() > 0 && Long.parseLong(s.toString()) >= buyGoldData.getBuyGoldMinAmount().intValue() && Long.parseLong(s.toString()) <= buyGoldData.getBuyGoldMaxAmount().intValue()) {
                            buyGoldData.setAmount(s.toString());
                            protoButton.setEnabled(true);
                            textInputEditText.setTextSize(Float.parseFloat(textInputEditTextViewData.getTextSize()));
                            protoButton.setText((helper.isOlyvApp() ? "Proceed To Pay ₹ " : ("Proceed To Pay ₹ ").toUpperCase()) + s.toString());
                            // Keeps the cursor at the end of the text after the size change.
                            textInputEditText.setSelection(s.length());
                            protoButton.setBackground(context.getDrawable(helper.isOlyvApp() ? R.drawable.button_black_rounded_6dp : R.drawable.button_orange_rounded_6dp));
                            goldAmount = s.toString();
                            // Uses the same formula as buildView. The label shows the quantity
                            // floored to one decimal, so 19.417 displays as 19.4 mg.
                            double quantity = (Long.parseLong(goldAmount) * 1000.0) / ((1.0 + buyGoldData.getGst()) * Double.parseDouble(buyGoldData.getGoldLockPrice()));
                            buyGoldData.setGoldQuantity(String.valueOf(quantity));
                            textViewToChange.setVisibility(View.VISIBLE);
                            textViewToChange.setText(getSingleDecimalAmount(quantity) + " mg");

                        } else {
                            protoButton.setEnabled(false);
                            protoButton.setText("PROCEED");
                            textInputEditText.setTextSize(Float.parseFloat(textInputEditTextViewData.getTextSize()));
                            protoButton.setBackground(context.getDrawable(R.drawable.button_grey_rounded_12dp));
                            goldAmount = "0";
                            textViewToChange.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    protoButton.setEnabled(false);
                    protoButton.setText("PROCEED");
                    protoButton.setBackground(context.getDrawable(R.drawable.button_grey_rounded_12dp));
                    goldAmount = "0";
                    textViewToChange.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return linearLayoutChild;
    }

    /**
     * Cancels any runnable still posted on the shared static handler and fixes a new deadline 120
     * seconds from now. It then posts the runnable at once, and the runnable reposts itself every
     * second. new Handler() binds to the calling thread's looper, so the caller's thread must have
     * one, such as the main thread.
     */
    public void countDownPrice(Context context, DynamicViewHelper helper) {
        if (timerHandlerPrice != null && runnablePrice != null) {
            timerHandlerPrice.removeCallbacks(runnablePrice);
        }
        final Date expiry = DateUtility.addSeconds(new Date(), 120);
        timerHandlerPrice = new Handler();
        runnablePrice = new Runnable() {
            @Override
            public void run() {
                long diff = 0;
                // The next tick is scheduled before anything else, so the loop continues even if
                // the body throws. The expiry branch must therefore remove this pending post to
                // stop the loop.
                timerHandlerPrice.postDelayed(this, 1000);
                try {
                    Date date = new Date();

                    if (date.after(expiry)) {
                        timerHandlerPrice.removeCallbacks(runnablePrice);
                        return;
                    }

                    diff = expiry.getTime() - date.getTime();
                    // The timer text changes colour for the last 30 seconds.
                    if (diff <= 30 * 1000) {
                        timer.setTextColor(Color.parseColor("#E43529"));
                    }
                    // Breaks diff into units. Days and hours stay zero within the 120-second
                    // window, and only minutes and seconds are shown. Example: diff 95400 ms gives
                    // 1 minute with 35400 ms left, then 35 seconds, shown as 01:35.
                    long days = diff / (24 * 60 * 60 * 1000);
                    diff -= days * (24 * 60 * 60 * 1000);
                    long hours = diff / (60 * 60 * 1000);
                    diff -= hours * (60 * 60 * 1000);
                    long minutes = diff / (60 * 1000);
                    diff -= minutes * (60 * 1000);
                    long seconds = diff / 1000;
                    timer.setText(String.format("%02d", minutes) + ":"
                            + String.format("%02d", seconds));
                    // The timer reads 00:00 once less than a second remains, and that hides the
                    // bottom sheet.
                    if(timer.getText().equals("00:00")){
                        helper.hideBottomSheet();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timerHandlerPrice.post(runnablePrice);
    }

    /**
     * Adds increment to the number currently in the field, treating empty text as 0. Example: an
     * empty field plus 500 gives 500, and 1200 plus 500 gives 1700.
     */
    private String addAmount(String s, Integer increment) {
        int current;
        if (StringUtils.isEmpty(s)) {
            current = 0;
        } else {
            current = Integer.parseInt(s);
        }
        return Integer.toString(current + increment);
    }

    /**
     * Floors to one decimal place instead of rounding, so 19.47 becomes 19.4. Whole values print
     * with a trailing .0, such as 20.0.
     */
    public String getSingleDecimalAmount(double value) {
        return Double.valueOf(Math.floor(value * 10.0) / 10.0).toString();
    }
}
