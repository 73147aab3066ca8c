/*
 * Builds one horizontal row holding a MaterialCardView-wrapped TextView for each
 * DynamicButtonData, in list order; an empty list gives an empty row. Default margins come from
 * BlbConfig scaled by display density. Each button may override its size, padding, margins and
 * text size through dynamicViewHelper.getDimensions or TextHelper. Click handling and custom
 * backgrounds are handed to dynamicViewHelper, and a special single-color background case adds a
 * border drawn in the text color.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.ui.android_blb.dataModel.DynamicButtonData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.BlbConfig;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import java.util.ArrayList;

import app.sqlutil.TextHelper;

public class ButtonCompositeBuilder extends BaseComponentBuilder {

    public static final String TAG = "ButtonCompositeBuilder";

    @Override
    public View buildView(Context context, ArrayList<DynamicButtonData> buttonDataArrayList, DynamicViewHelper dynamicViewHelper) {
        // density is the display's dp-to-pixel factor, for example 2.0, used to scale the
        // BlbConfig spacing values.
        float scale = context.getResources().getDisplayMetrics().density;
        int smallSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_small* scale, context.getResources().getDisplayMetrics()));
        int medSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_med* scale, context.getResources().getDisplayMetrics()));
        // Default horizontal margin is 0; default vertical margin is spacing_small times density.
        int mHorizontalMargins = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, 0 * scale);
        int mVerticalMargins = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_small * scale);


        // The default text size is not multiplied by density, unlike the margins.
        int textSize = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, BlbConfig.default_text);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Size, margins and text size are declared outside the loop but reset to the defaults
        // for every button, so a button that omits them does not keep the previous button's values.
        final int defaultHorizontalMargins = mHorizontalMargins;
        final int defaultVerticalMargins = mVerticalMargins;
        final int defaultTextSize = textSize;
        // Both sizes default to WRAP_CONTENT and are reset to it inside the loop for each button.
        int customHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        int customWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
        for (DynamicButtonData buttonData : buttonDataArrayList) {
            customHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
            customWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
            mHorizontalMargins = defaultHorizontalMargins;
            mVerticalMargins = defaultVerticalMargins;
            textSize = defaultTextSize;
            // Padding restarts at 0 for each button and changes only when the data supplies it.
            int verticalPadding = 0;
            int horizontalPadding = 0;
            // Height and width override together: if either fails the isNotNull check on its
            // string form, both stay WRAP_CONTENT.
            if (DynamicDataHelper.isNotNull(String.valueOf(buttonData.getButtonHeight())) && DynamicDataHelper.isNotNull(String.valueOf(buttonData.getButtonWidth()))) {
                customHeight = dynamicViewHelper.getDimensions(context, buttonData.getButtonHeight());
                customWidth = dynamicViewHelper.getDimensions(context, buttonData.getButtonWidth());
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(customWidth, customHeight);
            // Centers each card within the row's cross axis.
            layoutParams.gravity = Gravity.CENTER;
            if (DynamicDataHelper.isNotNull(String.valueOf(buttonData.getVerticalPadding())))
                verticalPadding = dynamicViewHelper.getDimensions(context, buttonData.getVerticalPadding());
            if (DynamicDataHelper.isNotNull(String.valueOf(buttonData.getHorizontalPadding())))
                horizontalPadding = dynamicViewHelper.getDimensions(context, buttonData.getHorizontalPadding());
            if (DynamicDataHelper.isNotNull(String.valueOf(buttonData.getVerticalMargin())))
                mVerticalMargins = dynamicViewHelper.getDimensions(context, buttonData.getVerticalMargin());
            if (DynamicDataHelper.isNotNull(String.valueOf(buttonData.getHorizontalMargin())))
                mHorizontalMargins = dynamicViewHelper.getDimensions(context, buttonData.getHorizontalMargin());
            if (DynamicDataHelper.isNotNull(String.valueOf(buttonData.getTextSize()))){
                textSize = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, buttonData.getTextSize());
            }
            // The same horizontal margin goes on the left and right and the same vertical margin
            // on the top and bottom.
            layoutParams.setMargins(mHorizontalMargins, mVerticalMargins, mHorizontalMargins, mVerticalMargins);
            MaterialCardView materialCardView = new MaterialCardView(context);
            // The corner radius is used as given, as pixels, with no dp conversion.
            float radius = buttonData.getCornerRadius();
            materialCardView.setRadius(radius);
            // A given background color must be parseable by Color.parseColor; without one, the
            // white_trans resource color is used.
            if (DynamicDataHelper.isNotNull(buttonData.getBackgroundColor())){
                materialCardView.setCardBackgroundColor(Color.parseColor(buttonData.getBackgroundColor()));
            }else {
                materialCardView.setCardBackgroundColor(context.getResources().getColor(R.color.white_trans));
            }

            materialCardView.setLayoutParams(layoutParams);
            materialCardView.setCardElevation(buttonData.getElevation());
            TextView btn = new TextView(context);
            btn.setText(buttonData.getText());
            btn.setMaxLines(1);
            // The font depends on isOlyvApp: roboto_regular when true, notosans_regular otherwise.
            btn.setTypeface(ResourcesCompat.getFont(context, dynamicViewHelper.isOlyvApp() ? R.font.roboto_regular : R.font.notosans_regular));
            btn.setTextSize((textSize));
            // When present, the text color must be a color string that parseColor accepts; otherwise it throws.
            if (DynamicDataHelper.isNotNull(buttonData.getTextColor()))
                btn.setTextColor(Color.parseColor(buttonData.getTextColor()));
            btn.setGravity(Gravity.CENTER);
            materialCardView.addView(btn);
            // Disabled buttons still show but get no click handling from performButtonClick.
            if (!buttonData.isDisabled())
                dynamicViewHelper.performButtonClick(materialCardView,buttonData,context);

            // The custom background goes on the TextView, and padding is set after it.
            dynamicViewHelper.cardBackground(context, buttonData.getCustomBackground(), btn);
            btn.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // Only when the custom background is SINGLE_COLOR, its color matches this exact string
            // case-insensitively, and a text color exists, the card gets a GradientDrawable. That
            // drawable has the same color and corner radius plus a 2-pixel stroke in the text
            // color, so the border matches the text.
            if (buttonData.getCustomBackground() != null && buttonData.getCustomBackground().getType().equals("SINGLE_COLOR") && buttonData.getCustomBackground().getSingleColor().equalsIgnoreCase("#00ffffff") && DynamicDataHelper.isNotNull(buttonData.getTextColor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(buttonData.getCustomBackground().getSingleColor()));
                gradientDrawable.setCornerRadius(buttonData.getCornerRadius());
                gradientDrawable.setStroke(2, Color.parseColor(buttonData.getTextColor()));
                materialCardView.setBackgroundDrawable(gradientDrawable);
            }

            // Cards are added in list order, so the first entry appears first in the row.
            linearLayout.addView(materialCardView);
        }

        return linearLayout;
    }

}
