/*
 * Builds a seek-bar form component from JSON attributes and attaches a listener that ties it to
 * other views in DynamicViewFragment.viewMap. buildView parses the attributes into SeekBarData,
 * turns the "@"-separated integers into the bar's stops, registers the bar under its id and
 * returns the inflated wrapper. On each change, the listener reads the bar registered as
 * "loan_seekbar" and rewrites the "appliedLoanAmount" label. It then finds the largest month count
 * among keys for the chosen amount and highlights or reveals only the views whose keys start with
 * "<amount>_<months>_". That key naming is the contract shared with whatever code registers those
 * views.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.dataModel.SeekBarData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.ClickUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.fenbelix.core.utils.AnimationUtility;
import com.fenbelix.core.view.CustomSeekbar;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.sqlutil.TextHelper;

public class SeekBarComponentBuilder extends BaseComponentBuilder {
    /**
     * Overwritten on each buildView call. Listeners read them through the outer instance, so a
     * later build on the same builder changes what earlier listeners use.
     */
    public DynamicViewHelper dynamicViewHelper;
    public Context context;
    @Override
    public View buildView(Context context, String key, JSONObject attributesJson, DynamicViewHelper dynamicViewHelper) {
        this.dynamicViewHelper = dynamicViewHelper;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.context = context;

        SeekBarData data = SerializerUtility.fromJson(attributesJson.toString(), SeekBarData.class);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout parentLayout = (LinearLayout)layoutInflater.inflate(R.layout.custom_seek_bar_blb, null);
        parentLayout.setLayoutParams(layoutParams);
        CustomSeekbar viewGroup = (CustomSeekbar)parentLayout.findViewById(R.id.cust_seek_bar);
        List<String> items =  new ArrayList<>();

        // For example, "10000@20000@50000" yields the stops 10000, 20000 and 50000. Null items
        // leave the bar with no values. Any piece that is not an integer, such as an empty one,
        // makes parseInt throw.
        if (data.getSeekBarItems() != null){
            items = new ArrayList<>(Arrays.asList(data.getSeekBarItems().split("@")));
        }
        List<Integer> values = new ArrayList<>();
        for (Object item : items) {
            values.add(Integer.parseInt(String.valueOf(item)));
        }
        viewGroup.setValues(values);

        // Registration needs both a non-null id and a non-null viewMap. The listener finds the bar
        // only if it was registered as "loan_seekbar".
        if (data.getId() != null && DynamicViewFragment.viewMap != null) {
            DynamicViewFragment.viewMap.put(data.getId(), viewGroup);
        }

        // The built-in title and current-value labels are hidden, but the title is still styled.
        viewGroup.titleView.setVisibility(View.GONE);
        viewGroup.currentValueView.setVisibility(View.GONE);
        viewGroup.getTitle().setTextAppearance(context, R.style.capslock_small_bold_weight);
        viewGroup.getTitle().setTextColor(context.getResources().getColor(R.color.darker_gray));

        viewGroup.setOnChangeListener(new SeekBarListener(context));

        viewGroup.setObjectIndex(data.getIndex());
        return parentLayout;
    }

    public class SeekBarListener implements CustomSeekbar.OnChangeListener {
        public final Context context;

        public SeekBarListener(Context context) {
            this.context = context;
        }

        @Override
        public void onChange(CustomSeekbar seekbar){
                // The seekbar argument is not used. The amount comes from the current-value text
                // of the "loan_seekbar" view with the "Rs. " prefix removed, so "Rs. 20000"
                // becomes "20000".
                TextView updatedAmount = (TextView) DynamicViewFragment.viewMap.get("appliedLoanAmount");
            String selectedPrice = ((CustomSeekbar) DynamicViewFragment.viewMap.get("loan_seekbar")).getCurrentTextView().getText().toString().replace("Rs. ","");

             // The prefix string is placed before the amount. Its first character gets a bold span
             // in the font resource looked up by name.
             SpannableString ss1=new SpannableString(TextHelper.concatStrings("\u20B9 ",selectedPrice));
            int fontId = SeekBarComponentBuilder.this.context.getResources().getIdentifier("notosans_regular", "font", SeekBarComponentBuilder.this.context.getPackageName());
            Typeface t =
                    android.graphics.Typeface.create(ResourcesCompat.getFont(SeekBarComponentBuilder.this.context, fontId),
                            android.graphics.Typeface.BOLD);
            // The TypefaceSpan(Typeface) constructor exists only from API 28 (P), so older devices
            // show the text without the span.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
                 ss1.setSpan(new TypefaceSpan(t), 0, 1,
                         Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
             }
             updatedAmount.setText(ss1);

            // Keys like "20000_12_monthCard" and "20000_24_monthCard" give the month counts 12 and
            // 24, so selectedMonth becomes 24. If no card matches the amount, it stays 0 and no
            // other views change. A non-numeric middle part makes parseInt throw.
            int selectedMonth = 0;
            for(Map.Entry map : DynamicViewFragment.viewMap.entrySet()){
                if( ((String)map.getKey()).startsWith(selectedPrice + "_") &&  ((String)map.getKey()).contains("_monthCard")){
                    String months = ((String)map.getKey()).replace(selectedPrice + "_","").replace("_monthCard","");
                    if(selectedMonth < Integer.parseInt(months)){
                        selectedMonth =  Integer.parseInt(months);
                    }
                }
            }

            if(selectedMonth > 0) {
                // For amount 20000 and 24 months, the prefix is "20000_24_" and the duration key
                // is "20000_durationView".
                String selectedPrice_selectedMonth = selectedPrice + "_" + selectedMonth + "_";
                String selectedPrice_selectedduration = TextHelper.concatStrings(selectedPrice, "_durationView");
                for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
                    // Each month card is cast to MaterialCardView, and its first child must be a
                    // TextView. The matching card gets a stroke of at least 1, a background in the
                    // theme's secondary color and a fixed text color. Every other card gets a
                    // plain background, an app-dependent stroke color and the theme's light grey
                    // text.
                    if (entry.getKey().contains("monthCard")) {
                        if (entry.getKey().startsWith(selectedPrice_selectedMonth)) {
                            CustomBackground background = new CustomBackground("SINGLE_COLOR", null, null, dynamicViewHelper.getHexColorValue(context, R.attr.colorSecondary));
                            if (((MaterialCardView) entry.getValue()).getStrokeWidth() < 1)
                                ((MaterialCardView) entry.getValue()).setStrokeWidth(1);
                            dynamicViewHelper.cardBackground(context, background, ((ViewGroup) entry.getValue()).getChildAt(0));
                            ((TextView) ((ViewGroup) entry.getValue()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            CustomBackground background = new CustomBackground("SINGLE_COLOR", null, null, "#FFFFFF");
                            ((MaterialCardView) entry.getValue()).setStrokeColor(Color.parseColor(dynamicViewHelper.isOlyvApp() ? "#C4C4C4" : "#E7EBFF"));
                            dynamicViewHelper.cardBackground(context, background, ((ViewGroup) entry.getValue()).getChildAt(0));
                            ((TextView) ((ViewGroup) entry.getValue()).getChildAt(0)).setTextColor(dynamicViewHelper.getColorValue(context, R.attr.lightGreyColor));

                        }
                    }
                    // Only the duration view whose key equals "<amount>_durationView" stays
                    // visible.
                    if (entry.getKey().contains("_durationView")) {
                        if (selectedPrice_selectedduration.equals(entry.getKey())) {
                            entry.getValue().setVisibility(View.VISIBLE);
                        } else {
                            entry.getValue().setVisibility(View.GONE);
                        }
                    }
                    // Loan detail cards are shown only under the selected prefix. Every such card,
                    // shown or hidden, triggers insuranceOnclickChange and the slide-in animation.
                    if (entry.getKey().contains("loanDetailsCard")) {
                        if (entry.getKey().startsWith(selectedPrice_selectedMonth)) {
                            entry.getValue().setVisibility(View.VISIBLE);
                        } else {
                            entry.getValue().setVisibility(View.GONE);
                        }
                        new ClickUtilities(context, dynamicViewHelper).insuranceOnclickChange();
                        AnimationUtility.playAnimation(entry.getValue(), R.anim.slide_in_right, null);
                    }
                    // Insurance text boxes are shown and animated only under the selected prefix.
                    // All others are hidden without animation.
                    if (entry.getKey().contains("insureFinancesLayout_textBox")) {
                        if (entry.getKey().startsWith(selectedPrice_selectedMonth)) {
                            entry.getValue().setVisibility(View.VISIBLE);
                            AnimationUtility.playAnimation(entry.getValue(), R.anim.slide_in_right, null);
                        } else {
                            entry.getValue().setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
   }
}
