/*
 * Builds a horizontal header card from the component's "data" object. The left column holds an
 * optional title, a currency icon with a value line, and optional buttons; the right column holds
 * a thumbnail image. Both columns have zero width and weight 0.5 against a weight sum of 1, so
 * they split the card's width equally. Button rendering and image loading go to the helper's
 * factory and loader, and the card background is applied once both columns are in place.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.BlbConfig;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.sqlutil.TextHelper;

public class HeaderCardComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) throws JSONException {
        // getJSONObject throws JSONException when the component has no "data" object, so every
        // header card must carry one. The object is turned back into a string and mapped onto
        // DynamicCardData.
        JSONObject data = component.getJSONObject("data");
        DynamicCardData headerCardComponentData = SerializerUtility.fromJson(data.toString(), DynamicCardData.class);

        // Each configured spacing and size is multiplied by the display density before it is
        // converted to pixels.
        float scale = context.getResources().getDisplayMetrics().density;
        int spacing_large   = TextHelper.dimensionToPixels(context, 0, BlbConfig.spacing_large.intValue() * scale);
        int spacing_med     = TextHelper.dimensionToPixels(context, 0, BlbConfig.spacing_med.intValue() * scale);
        int spacing_small   = TextHelper.dimensionToPixels(context, 0, BlbConfig.spacing_small.intValue() * scale);
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_xsmall.intValue() * scale, context.getResources().getDisplayMetrics()));

        int image_size = TextHelper.dimensionToPixels(context, 0, BlbConfig.standard_image_size.intValue() * scale);
        // The thumbnail height is fixed at 130 times density rather than read from the config. For
        // example, at density 2 the value passed in is 260.
        int thumb_image_height = TextHelper.dimensionToPixels(context, 0, 130f * scale);

        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a bottom margin is set, so stacked cards are separated by the medium spacing.
        layout_params.setMargins(0, 0, 0, spacing_med);

        LinearLayout card_layout = new LinearLayout(context);
        card_layout.setOrientation(LinearLayout.HORIZONTAL);
        card_layout.setGravity(Gravity.CENTER_VERTICAL);
        card_layout.setLayoutParams(layout_params);
        card_layout.setWeightSum(1.0f);

        headerCardComponentData.getImageLocation();
        headerCardComponentData.getCardThumbImage();

        // With zero width and weight 0.5, the column's width comes entirely from its share of the
        // card's weight sum.
        LinearLayout.LayoutParams text_container_layout_params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        text_container_layout_params.weight = 0.5f;
        text_container_layout_params.setMargins(spacing_large, spacing_large, spacing_large, spacing_large);

        LinearLayout text_container = new LinearLayout(context);
        text_container.setLayoutParams(text_container_layout_params);
        text_container.setGravity(Gravity.CENTER_VERTICAL);
        text_container.setOrientation(LinearLayout.VERTICAL);
        Typeface robotoReegular = ResourcesCompat.getFont(context, R.font.roboto_regular);
        // The title view is created only when the title passes isNotNull; otherwise the value row
        // becomes the column's first child.
        if (DynamicDataHelper.isNotNull(headerCardComponentData.getCardTitle())) {
            TextView title_text = new TextView(context);
            title_text.setTypeface(robotoReegular, Typeface.BOLD);
            title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_xlarge));
            title_text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            title_text.setMaxLines(1);
            title_text.setText(headerCardComponentData.getCardTitle());
            // A title color string must be one that Color.parseColor accepts, because an
            // unparsable one throws IllegalArgumentException. A null color falls back to the black
            // resource.
            Integer titleColor = (headerCardComponentData.getTitleColor() != null ? Color.parseColor(headerCardComponentData.getTitleColor()) : context.getResources().getColor(R.color.black));
            title_text.setTextColor(titleColor);
            text_container.addView(title_text);

            title_text.getTextSize();
        }

        LinearLayout.LayoutParams subtext_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subtext_layout_params.setMargins(0, spacing_small, 0, 0);

        LinearLayout subtext_container = new LinearLayout(context);
        subtext_container.setLayoutParams(subtext_layout_params);
        subtext_container.setOrientation(LinearLayout.HORIZONTAL);
        subtext_container.setGravity(Gravity.CENTER_VERTICAL);

        // The currency icon is always shown, square at the configured standard image size, even
        // when the subtext is missing.
        ImageView currency_icon_view = new ImageView(context);
        currency_icon_view.setLayoutParams(new LinearLayout.LayoutParams(image_size, image_size));
        currency_icon_view.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_reward_currency));
        subtext_container.addView(currency_icon_view);
        LinearLayout.LayoutParams subtext_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin separates the value text from the icon.
        subtext_params.setMargins(spacing_med, 0, 0, 0);

        TextView subtext_text = new TextView(context);
        subtext_text.setTypeface(robotoReegular);
        subtext_text.setTypeface(robotoReegular, Typeface.BOLD);
        subtext_text.setLetterSpacing(0.05f);
        subtext_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_xxlarge_2));
        subtext_text.setLayoutParams(subtext_params);
        subtext_text.setMaxLines(2);
        // A missing subtext is shown as "0", so the row is never empty.
        if (DynamicDataHelper.isNotNull(headerCardComponentData.getCardSubtext())) {
            subtext_text.setText(headerCardComponentData.getCardSubtext());
        } else {
            subtext_text.setText("0");
        }
        // The same fallback as the title applies: null picks black, and any other value must be
        // parseable.
        Integer subColor = (headerCardComponentData.getSubColor() != null ? Color.parseColor(headerCardComponentData.getSubColor()) : context.getResources().getColor(R.color.black));
        subtext_text.setTextColor(subColor);
        subtext_container.addView(subtext_text);
        subtext_text.getTextSize();

        text_container.addView(subtext_container);

        View linearLayout1 = null;

        headerCardComponentData.getButtonDataArrayList().size();
        // Buttons are added only when the list is non-empty. They are built as one composite view
        // by the factory's "Button_COMPOSITE" builder and placed under the value row.
        if (headerCardComponentData.getButtonDataArrayList().size() > 0) {
            linearLayout1 = dynamicViewHelper.getFactory().getBuilder("Button_COMPOSITE")
                    .buildView(context, headerCardComponentData.getButtonDataArrayList(), dynamicViewHelper);
            text_container.addView(linearLayout1);
        }

        card_layout.addView(text_container);

        // The image column copies the text column's weight and margins but has a fixed height.
        // setAdjustViewBounds lets the image keep its aspect ratio within that box.
        LinearLayout.LayoutParams image_layout_params = new LinearLayout.LayoutParams(0, thumb_image_height);
        image_layout_params.weight = 0.5f;
        image_layout_params.setMargins(spacing_large, spacing_large, spacing_large, spacing_large);

        ImageView card_image = new ImageView(context);
        card_image.setLayoutParams(image_layout_params);
        card_image.setAdjustViewBounds(true);
        dynamicViewHelper.loadImages(context, headerCardComponentData.getCardThumbImage(), card_image);
        card_layout.addView(card_image);

        // The background is set on the outer card after both columns are added, so it lies behind
        // both of them.
        dynamicViewHelper.cardBackground(context, headerCardComponentData.getCustomBackground(), card_layout);

        return card_layout;
    }
}
