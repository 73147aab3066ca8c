/*
 * Builds a MaterialCardView from a button-style JSON block. It applies the common view attributes
 * through the helper and then adds each child built by the component factory. The block's
 * background is detached before the helper sees it. When there are children, the helper receives
 * it alongside each child; without children, a SINGLE_COLOR background becomes a rounded
 * GradientDrawable on the card itself. Cards carrying form-submit info are registered in
 * DynamicViewFragment's static form listener list.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.ButtonViewData;
import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardComponentBuilder extends BaseComponentBuilder {
    private long mLastClickTime = 0;


    @Override
    public View buildView(Context context, String id, JSONObject item, @NonNull DynamicViewHelper helper) throws JSONException {

        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
        ButtonViewData buttonViewData = SerializerUtility.fromJson(item.toString(), ButtonViewData.class);
        MaterialCardView materialCardView = new MaterialCardView(context);
        // Taking the background out and nulling it keeps setViewDataValues from applying it to the
        // card. It is used again below for the children or the card.
        CustomBackground background = buttonViewData.getBackground();
        buttonViewData.setBackground(null);
        helper.setViewDataValues(context, materialCardView, buttonViewData);
        materialCardView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);


        // Resolves the theme's selectable-item drawable; resolving references yields a resourceId,
        // which becomes each child's touch foreground.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

        materialCardView.setRadius(buttonViewData.getCornerRadius());

        // A stroke colour of -1 means no stroke is set, leaving the card's default stroke.
        if (buttonViewData.getStrokeColor() != -1) {
            materialCardView.setStrokeColor(buttonViewData.getStrokeColor());
            materialCardView.setStrokeWidth(buttonViewData.getStrokeWidth());
        }

        materialCardView.setCardElevation(buttonViewData.getElevation());

        // Disabled cards are not made clickable here, and their children get no touch foreground.
        if (!buttonViewData.getIsDisabled()) {
            materialCardView.setClickable(true);
        }

        if (buttonViewData.getFormSubmitInfo() != null) {
            DynamicViewFragment.formListeners.add(new FormListener(materialCardView, buttonViewData.getId(), null));
        }
        JSONArray jsonArray = item.getJSONArray("child");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);
                BaseComponentBuilder componentBuilder = componentBuilderFactory.getBuilder(j.getString("component_view_type"));
                View v = componentBuilder.buildView(context, id, j, helper);
                helper.cardBackground(context, background, v);
                // View.setForeground on a plain View exists only from API 23, so older devices get
                // no press feedback.
                if (!buttonViewData.getIsDisabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    v.setForeground(ContextCompat.getDrawable(context, outValue.resourceId));
                }

                materialCardView.addView(v);
            }
        } else {
            // A missing singleColor falls back to a fixed colour string. Other background types
            // leave a childless card without this drawable.
            if (background != null && background.getType().equals("SINGLE_COLOR")) {
                GradientDrawable shape = new GradientDrawable();
                if (background.getSingleColor() == null) {
                    shape.setColor(Color.parseColor("#00FFFFFF"));
                } else {
                    shape.setColor(Color.parseColor(background.getSingleColor()));
                }
                // The shape repeats the card's corner radius and stroke so the drawn background
                // follows the card's outline.
                shape.setCornerRadius(buttonViewData.getCornerRadius());
                shape.setStroke(buttonViewData.getStrokeWidth(), buttonViewData.getStrokeColor());

                materialCardView.setBackgroundDrawable(shape);
            }
        }

        return materialCardView;
    }


}
