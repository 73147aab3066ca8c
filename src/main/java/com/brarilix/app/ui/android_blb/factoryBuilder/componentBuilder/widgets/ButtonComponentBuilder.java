package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.ButtonViewData;
import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentAttributes;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.TextViewComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbConfig;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.fenbelix.core.proto.ProtoButton;

import in.rebase.app.R;

import java.util.ArrayList;

import org.json.JSONObject;

import app.sqlutil.TextHelper;
import app.ui.callbacks.ButtonDrawableSetter;

/**
 * ButtonComponentBuilder class extends BaseComponentBuilder, so need 2 overrides to be implemented
 */
public class ButtonComponentBuilder extends BaseComponentBuilder {
    //holder of dynamicViewHelper reference
    public DynamicViewHelper dynamicViewHelper;

    //function to place images in compound drawable
    private void setCompoundDrawable(ProtoButton button, ButtonViewData viewData, Context context) {
        Drawable[] drawables = new Drawable[4];
        drawables[0] = BlbConfig.loadImageFromUrl(context, viewData.getLeftImage());
        drawables[1] = BlbConfig.loadImageFromUrl(context, viewData.getTopImage());
        drawables[2] = BlbConfig.loadImageFromUrl(context, viewData.getRightImage());
        drawables[3] = BlbConfig.loadImageFromUrl(context, viewData.getBottomImage());
        // Images are loaded before switching to the UI thread. The array order left, top, right,
        // bottom is the order Android uses for compound drawables.
        dynamicViewHelper.getTabActivity((button.getContext())).runOnUiThread(new ButtonDrawableSetter(button, drawables));
    }

    @Override
    public View buildView(Context context, String value, ComponentAttributes componentAttributes, DynamicViewHelper helper) {
        // Kept in a field because setCompoundDrawable reads it later.
        this.dynamicViewHelper = helper;
        MaterialCardView cardBg = new MaterialCardView(context);
        cardBg.setRadius(componentAttributes.getRadius());
        cardBg.setCardElevation(0);
        //if border color is supplied that color is shown else use text color
        cardBg.setStrokeColor(Color.parseColor(DynamicDataHelper.isNotNull(componentAttributes.getColor()) ? componentAttributes.getColor() : componentAttributes.getTextColor()));
        //setting 1px border around tag as border, so that hexcolor is visible
        cardBg.setStrokeWidth(1);
        helper.cardBackground(context, componentAttributes.getBg(), cardBg);

        //converting dimen res to pixel
        int padLeft = context.getResources().getDimensionPixelSize(R.dimen.spacing_small);
        int padTop = context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
        //loading font to be used inside button
        Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);

        TextView label = new TextView(context);
        label.setTypeface(typeface);
        label.setMaxLines(1);
        label.setText(value);
        //label text font size is set here
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_small));
        float textSize = label.getTextSize(); //in pixels.

        // The text color must be a parseable color string; it is also the border fallback above.
        label.setTextColor(Color.parseColor(componentAttributes.getTextColor()));
        // Left and right share spacing_small, and top and bottom share spacing_xsmall.
        label.setPadding(padLeft, padTop, padLeft, padTop);
        label.setBackgroundColor(DynamicDataHelper.isNotNull(componentAttributes.getColor()) ? Color.parseColor(componentAttributes.getColor()) : context.getResources().getColor(R.color.black));
        label.setGravity(Gravity.CENTER);
        cardBg.addView(label);
        return cardBg;
    }

    @Override
    public View buildView(Context context, String value, JSONObject attributesJson, DynamicViewHelper helper) {
        this.dynamicViewHelper = helper;
        ProtoButton button = new ProtoButton(context);
        // Zero elevation and no state list animator keep the button flat, with no shadow on press.
        button.setElevation(0);
        button.setStateListAnimator(null);
        // The background is lifted out and cleared before setViewDataValues, so that call leaves
        // it alone; it is rebuilt below. customBackground is read without a null check, so the
        // JSON must carry a background. Its single color must be a string Color.parseColor
        // accepts, or parsing throws.
        final ButtonViewData btn
                = SerializerUtility.fromJson(attributesJson.toString(), ButtonViewData.class);
        //saving button shape in background, as background present in ButtonViewData is not of that type
        CustomBackground customBackground = btn.getBackground();
        //setting to blank to build the background according to our preference
        btn.setBackground(null);
        //setting viewData into view using reference to library
        helper.setViewDataValues(context, button, btn);
        //creating background of button here
        GradientDrawable rectShapeDrawable = new GradientDrawable();
        Drawable drawable = rectShapeDrawable;
        // Gives this drawable its own state, so the color and stroke set below reach no other
        // drawable.
        rectShapeDrawable.mutate();
        //color states
        final int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_enabled}, new int[]{
                -android.R.attr.state_enabled}};
        //color corresponding to color states
        final int[] strokeColors = new int[]{
                btn.getOnPressColor(),
                btn.getStrokeColor(),
                btn.getDisabledColor()
        };
        //color corresponding to color states
        final int[] colors = new int[]{
                btn.getOnPressColor(),
                Color.parseColor(customBackground.getSingleColor()),
                btn.getDisabledColor()
        };
        //color array to handle color responsiveness
        final ColorStateList strokeColorStateList = new ColorStateList(states, strokeColors);
        // ColorStateList uses the first state set that matches, so the pressed entry must stay
        // ahead of the enabled one. A pressed button is also enabled, so with the order swapped it
        // would never get the press color. Entry i of each color array pairs with states[i].
        final ColorStateList backgroundColorStateList = new ColorStateList(states, colors);
        //used to set either from background object if present or from corner radius key
        float cornerRaduis = 0;
        if (customBackground.getCornerRadii() != null) {
            // Only the first entry of the radii array is used, converted from dp. A radius from
            // the button's own key is applied as is, and only when positive. With neither, the
            // corners stay square.
            cornerRaduis = DynamicViewHelper.convertDPtoPx(customBackground.getCornerRadii()[0]);
        } else if (btn.getCornerRadius() > 0) {
            cornerRaduis = btn.getCornerRadius();
        }
        rectShapeDrawable.setCornerRadius(cornerRaduis);
        //stroke color
        if (btn.getStrokeColor() != -1) {
            //setting stroke as per stroke color state list
            rectShapeDrawable.setStroke(btn.getStrokeWidth(), strokeColorStateList);
        }
        //stroke from background
        if (customBackground.getStroke() != null) {
            //setting single stroke width coming from background as solid stroke color is not present in ButtonViewData
            rectShapeDrawable.setStroke(btn.getStrokeWidth(), strokeColorStateList);
        }
        //setting background color for solid or gradient, both present in customBackground, without altering buttonViewData , as that uses same object for solid color
        rectShapeDrawable.setColor(backgroundColorStateList);

        //changes the color of button on touch
        RippleDrawable rippleDrawable = new RippleDrawable(
                strokeColorStateList,
                drawable, drawable);

        // The stroke color list doubles as the ripple color, and the same shape serves as both
        // content and mask, so the ripple stays inside the rounded outline.
        button.setBackground(rippleDrawable != null ? rippleDrawable : drawable);

        //disable and grey out button
        if (btn.getIsDisabled())
            button.setEnabled(false);
        //setting compound drawable if any
        if (btn.isDrawablePresent()) {
            setCompoundDrawable(button, btn, context);
        }
        // Unlike the disabled flag, this keeps the enabled colors and only ignores clicks.
        if (btn.isDisableClick()) {
            button.setClickable(false);
        }
        // Keeps the text exactly as supplied instead of upper-casing it.
        button.setAllCaps(false);
        //setting text color from apis
        button.setTextColor(btn.getTextColor());
        //applying text attributes like text size and font style
        TextViewComponentBuilder builder = new TextViewComponentBuilder(context);
        builder.setTextAttributes(button, btn);
        //centering gravity
        button.setGravity(Gravity.CENTER);
        //for validation use of listener
        ArrayList<BlbValidation> validations = new ArrayList<>();
        // The id is dereferenced here, so a non-empty button needs an id. The upload card is
        // looked up once at build time and captured, so it must be in viewMap before this button
        // is built.
        if (btn.isNonEmpty() && btn.getId().equalsIgnoreCase("upload_Button")) {
            MaterialCardView cardLayout = (MaterialCardView) DynamicViewFragment.viewMap.get("upload_Button_card_layout");
            validations.add(new BlbValidation() {
                @Override
                public boolean isValid() {
                    // The upload counts as done only while its card is GONE; INVISIBLE still fails
                    // validation.
                    return cardLayout.getVisibility() == View.GONE;
                }

                @Override
                public void showError() {
                    TextView errTextView = null;
                    if (DynamicViewFragment.viewMap.containsKey("edit_validation_error")) {
                        errTextView = (TextView) DynamicViewFragment.viewMap.get("edit_validation_error");
                    }
                    // The text and the red border change only when both a message and the error
                    // view exist; otherwise showError changes nothing.
                    if (btn.getIsNonEmptyMessage() != null) {
                        String errorMessage = btn.getIsNonEmptyMessage();
                        if (errTextView != null) {
                            errTextView.setText(errorMessage);
                            errTextView.setVisibility(View.VISIBLE);
                            //changing card view border color
                            cardLayout.setStrokeColor(Color.parseColor("#E43529"));
                        }
                    }
                }
            });
            FormListener formListener = new FormListener(button, btn.getId(), validations);
            DynamicViewFragment.formListeners.add(formListener);
        }
        // Constant-first equals tolerates a null id. This listener carries no validations and is
        // keyed as "frequency", not by the id; the share is worked out for the same button.
        if ("Weekly".equals(btn.getId())) {
            helper.createGoalSelectedButton = btn.getId();
            FormListener formListener = new FormListener(button, "frequency");
            DynamicViewFragment.formListeners.add(formListener);
        }
        return button;

    }
}
