/*
 * Builds a vertical card view from the item's "data" object: a title, an optional centered
 * subtext, a thumbnail image, and one outlined or filled button card per button entry. buildView
 * deserializes "data" into DynamicCardData and scales the BlbConfig spacing values into pixels. It
 * then nests a padded inner layout holding the title and subtext inside an outer layout, and adds
 * the image and the buttons after it. The DynamicViewHelper passed in chooses the font and
 * performs image loading and button click wiring, so both the look and the behavior of the
 * returned tree depend on it.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.DynamicButtonData;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.BlbConfig;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.sqlutil.TextHelper;

/**
 * Component builder that keeps no fields of its own, so each buildView call produces an
 * independent view tree from the JSON item it is given.
 */
public class EmptyComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String jsonDataView, JSONObject item, DynamicViewHelper dynamicViewHelper) throws JSONException {
        // The spacing values below are multiplied by this density and then passed with a pixel
        // unit, so the dp-to-pixel scaling happens here; for example, a BlbConfig value of 8 at
        // density 2.0 becomes 16.
        final float density = context.getResources().getDisplayMetrics().density;
        // Fixed width of 135 dp, used only for the image when a subtext is present; at density 2.0
        // this is 270 px.
        int totalWidth = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_DIP, 135);
        int spacing = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_xxlarge * density);
        int spacing_xlarge = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_xlarge * density);
        int spacing_med = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_med * density);
        int spacing_small = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_small * density);

        // A 6 dp corner radius, which is 12.0 px at density 2.0, shared by every button card and
        // by its outline drawable.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, context.getResources().getDisplayMetrics());

        boolean isOlyvApp = dynamicViewHelper.isOlyvApp();

        // The isOlyvApp flag picks the font resource; typeface is used for the bold title and the
        // button labels.
        Typeface typeface = ResourcesCompat.getFont(context, isOlyvApp ? R.font.roboto_regular : R.font.notosans_regular);
        Typeface subTypeface = ResourcesCompat.getFont(context, dynamicViewHelper.isOlyvApp() ? R.font.roboto_regular : R.font.notosans_regular);
        // The Typeface.create overload that takes a numeric weight exists only from API 28, so
        // older devices keep the plain font for the subtext while newer ones get weight 600,
        // non-italic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            subTypeface = Typeface.create(ResourcesCompat.getFont(context, !dynamicViewHelper.isOlyvApp() ? R.font.notosans_regular : R.font.roboto_regular), 600, false);
        }

        // getJSONObject throws JSONException when "data" is missing or is not an object, and
        // buildView passes that exception on to its caller.
        JSONObject jsonObject = item.getJSONObject("data");

        jsonObject.toString();


        // The object is deserialized through its string form; every later step reads card fields
        // only from this cardData.
        DynamicCardData cardData = SerializerUtility.fromJson(jsonObject.toString(), DynamicCardData.class);
        if (DynamicDataHelper.isNotNull(cardData.getCardTitle())) {
            cardData.getCardTitle();
        } else {
            cardData.getCardThumbImage();
        }


        // The outer layout fills its parent and stacks, centered, the inner title block, then the
        // image, then the buttons in list order.
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams cardLayoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // width
                ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(cardLayoutParam);
        mainLayout.setPadding(spacing_med, spacing_med, spacing_med, spacing_med);

        LinearLayout mainCardLayout = new LinearLayout(context);
        mainCardLayout.setOrientation(LinearLayout.VERTICAL);
        mainCardLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        cardLayoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // width
                ViewGroup.LayoutParams.MATCH_PARENT);
        mainCardLayout.setLayoutParams(cardLayoutParam);
        // The inner block is padded more on the sides (spacing) than on top (spacing_med), with
        // spacing_xlarge below the text.
        mainCardLayout.setPadding(spacing, spacing_med, spacing, spacing_xlarge);

        TextView dynamicCardTitle = new TextView(context);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dynamicCardTitle.setLayoutParams(textParam);
        dynamicCardTitle.setTypeface(typeface, Typeface.BOLD);
        float xtexttitlesize = context.getResources().getDimension(R.dimen.text_xlarge);
        dynamicCardTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, xtexttitlesize);
        // A missing title becomes an empty string, so the title view is always added, even when it
        // shows nothing.
        dynamicCardTitle.setText(DynamicDataHelper.isNotNull(cardData.getCardTitle()) ? cardData.getCardTitle() : "");
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing here catches it.
        if (DynamicDataHelper.isNotNull(cardData.getTitleColor())) {
            dynamicCardTitle.setTextColor(Color.parseColor(cardData.getTitleColor()));
        }

        TextView dynamicCardDesc = new TextView(context);
        textParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dynamicCardDesc.setLayoutParams(textParam);
        dynamicCardDesc.setPadding(spacing_med, spacing_med, spacing_med, spacing_small);
        dynamicCardDesc.setTypeface(subTypeface);

        // By default the image spans the full width with xlarge padding on all sides; the subtext
        // branch below narrows it and replaces that padding.
        ImageView dynamicCardImage = new ImageView(context);
        LinearLayout.LayoutParams imageViewParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, //  width
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dynamicCardImage.setLayoutParams(imageViewParam);
        dynamicCardImage.setAdjustViewBounds(true);
        dynamicCardImage.setPadding(spacing_xlarge, spacing_xlarge, spacing_xlarge, spacing_xlarge);

        // The helper loads the thumbnail into the ImageView; the layout params set later still
        // apply to this same view.
        dynamicViewHelper.loadImages(context, cardData.getCardThumbImage(), dynamicCardImage);

        mainCardLayout.addView(dynamicCardTitle);
        // With a subtext, the description gets at least two centered lines at the title's text
        // size, and the image shrinks to totalWidth with horizontal padding only; without one, the
        // description view is never added.
        if (DynamicDataHelper.isNotNull(cardData.getCardSubtext())) {
            dynamicCardDesc.setText(cardData.getCardSubtext());
            dynamicCardDesc.setMinLines(2);
            dynamicCardDesc.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            xtexttitlesize = context.getResources().getDimension(R.dimen.text_xlarge);
            dynamicCardDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, xtexttitlesize);
            if (DynamicDataHelper.isNotNull(cardData.getSubColor())) {
                dynamicCardDesc.setTextColor(Color.parseColor(cardData.getSubColor()));
            }
            imageViewParam = new LinearLayout.LayoutParams(totalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            dynamicCardImage.setLayoutParams(imageViewParam);
            dynamicCardImage.setPadding(spacing, 0, spacing, 0);
            mainCardLayout.addView(dynamicCardDesc);
        }

        mainLayout.addView(mainCardLayout);
        mainLayout.addView(dynamicCardImage);

        // One LayoutParams instance is shared by every button card, so all buttons get the same
        // margins and centering.
        LinearLayout.LayoutParams materialCardViewLayoutparam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        materialCardViewLayoutparam.setMargins(spacing_small, spacing_med, spacing_small, spacing_med);

        materialCardViewLayoutparam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // An empty button list skips the whole button section, and the layout ends with the image.
        if (cardData.getButtonDataArrayList().size() > 0) {
            for (DynamicButtonData buttonData :
                    cardData.getButtonDataArrayList()) {

                MaterialCardView materialCardView = new MaterialCardView(context);
                materialCardView.setRadius(radius);
                // The card uses the button's own background color, or the white_trans color
                // resource when none is given.
                materialCardView.setCardBackgroundColor(DynamicDataHelper.isNotNull(buttonData.getBackgroundColor()) ? Color.parseColor(buttonData.getBackgroundColor()) : context.getResources().getColor(R.color.white_trans));
                materialCardView.setLayoutParams(materialCardViewLayoutparam);


                materialCardView.setCardElevation(4.0f);

                // A background of exactly "#00ffffff" (case-insensitive) has zero alpha, so when a
                // text color is also set the card is drawn as a transparent rounded shape with a 2
                // px stroke in the text color, which gives an outlined button.
                if (DynamicDataHelper.isNotNull(buttonData.getBackgroundColor()) && DynamicDataHelper.isNotNull(buttonData.getTextColor()) && buttonData.getBackgroundColor().equalsIgnoreCase("#00ffffff")) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor(buttonData.getBackgroundColor()));
                    gradientDrawable.setCornerRadius(radius);
                    gradientDrawable.setStroke(2, Color.parseColor(buttonData.getTextColor()));
                    materialCardView.setBackgroundDrawable(gradientDrawable);
                }

                // Both vertical and horizontal label padding come from the same spacing_small_2
                // dimension.
                int PaddingSpace = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.spacing_small_2));
                int PaddingSpace1 = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.spacing_small_2));

                TextView btnText = new TextView(context);
                btnText.setText(buttonData.getText());
                // The label is a single line, bold and upper-cased, at the text_large size.
                btnText.setMaxLines(1);
                btnText.setTypeface(typeface, Typeface.BOLD);
                btnText.setAllCaps(true);
                float xtextsize = context.getResources().getDimension(R.dimen.text_large);

                btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xtextsize);
                if (DynamicDataHelper.isNotNull(buttonData.getTextColor())) {
                    btnText.setTextColor(Color.parseColor(buttonData.getTextColor()));
                }
                btnText.setPadding(PaddingSpace, PaddingSpace1, PaddingSpace, PaddingSpace1);
                // The label repeats the card's background color, but its fallback is black rather
                // than the card's white_trans.
                btnText.setBackgroundColor(DynamicDataHelper.isNotNull(buttonData.getBackgroundColor()) ? Color.parseColor(buttonData.getBackgroundColor()) : context.getResources().getColor(R.color.black));
                btnText.setGravity(Gravity.CENTER);
                materialCardView.addView(btnText);

                // Disabled buttons are still added and shown; they only miss the click handling
                // that the helper attaches.
                if (!buttonData.isDisabled()) {
                    dynamicViewHelper.performButtonClick(materialCardView, buttonData, context);
                }
                mainLayout.addView(materialCardView);
            }
        }
        // The outer layout is returned with the title block, the image and all button cards
        // already attached.
        return mainLayout;
    }
}
