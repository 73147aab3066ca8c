/*
 * Builds a card row holding a radio button, a title and a subtitle from the values stored on this
 * object. The constructor and setters only store values, and getView reads them each time it
 * builds a fresh view tree, so a change made afterwards reaches only views built later. The card's
 * look comes from the helper's cardBackground applied with customBackground, while sizes are
 * converted from dp through the helper's static methods.
 */
package com.brarilix.app.ui.android_blb.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

public class PrimeRadioCard {
    public String title;
    public String subTitle;
    public boolean isChecked;
    public String img;
    public Context context;
    public CustomBackground customBackground;
    public DynamicViewHelper dynamicViewHelper;

    public PrimeRadioCard(Context context, String title, String subTitle, boolean isChecked, String img, CustomBackground customBackground, DynamicViewHelper dynamicViewHelper) {
        this.title = title;
        this.subTitle = subTitle;
        this.isChecked = isChecked;
        this.img = img;
        this.context = context;
        this.dynamicViewHelper = dynamicViewHelper;
        this.customBackground = customBackground;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns a new, unattached LinearLayout on every call, so the caller must add it to a parent
     * itself and should not expect two calls to share a view.
     */
    public LinearLayout getView(){

        LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Ten dp above and below each card; LinearLayout margins do not collapse, so two stacked
        // cards end up 10 + 10 = 20 dp apart.
        params.setMargins(0, DynamicViewHelper.convertDPtoPx(10), 0, DynamicViewHelper.convertDPtoPx(10));
        LinearLayout parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
        parentLayout.setLayoutParams(params);
        parentLayout.setElevation(1f);
        // Padding runs left, top, right, bottom, so the right inset is 17 dp against 13 dp on the
        // other three sides.
        parentLayout.setPadding(DynamicViewHelper.convertDPtoPx(13),DynamicViewHelper.convertDPtoPx(13), DynamicViewHelper.convertDPtoPx(17), DynamicViewHelper.convertDPtoPx(13));
        dynamicViewHelper.cardBackground(context, customBackground, parentLayout);
        RadioButton radioButton = new RadioButton(context);
        // A fixed 26 by 26 dp box keeps the radio the same size whatever its theme drawable is.
        LinearLayout.LayoutParams radioBtnParams = new LinearLayout.LayoutParams(DynamicViewHelper.convertDPtoPx(26), DynamicViewHelper.convertDPtoPx(26));
        radioButton.setLayoutParams(radioBtnParams);
        radioButton.setScaleX(1f);
        radioButton.setScaleY(1f);
        parentLayout.addView(radioButton);
        // The checked state is copied once here, so a later setChecked on this object does not
        // update a view already returned.
        radioButton.setChecked(isChecked());

        TextView title = new TextView(context);
        title.setText(getTitle());
        title.setTextSize(DynamicViewHelper.convertDPtoSP(12));
        LinearLayout.LayoutParams params1  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title sits 16 dp right of the radio, and the subtitle follows 15 dp further right on
        // the same horizontal row.
        params1.setMargins(DynamicViewHelper.convertDPtoPx(16), 0, 0, 0);
        title.setLayoutParams(params1);
        parentLayout.addView(title);

        TextView subtitle = new TextView(context);
        subtitle.setText(getSubTitle());
        subtitle.setTextSize(DynamicViewHelper.convertDPtoSP(12));
        LinearLayout.LayoutParams params2  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(DynamicViewHelper.convertDPtoPx(15), 0, 0, 0);
        subtitle.setLayoutParams(params2);
        parentLayout.addView(subtitle);

        return parentLayout;
    }
}
