/*
 * Describes a configurable button: its label and image, the URIs it and its parent point to, size
 * and spacing, corner and elevation values, a background color or custom background, disabled and
 * haptic flags, and analytics text. Most getters return their field as is. Height, width, corner
 * radius and elevation first pass the number's text form to DynamicDataHelper.isNotNull and return
 * a fallback when that check fails.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.view.ViewGroup;

import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;

public class DynamicButtonData {

    public String text;
    public String imageLocation;
    public String imageUrl;
    public String uri;
    /**
     * Null until set with setBaseUri. The parent fields below are separate and are not derived
     * from this button's own URIs.
     */
    public String baseUri = null;
    public String data_uri;
    public int textSize;
    public String textColor;
    public int buttonHeight;
    public int buttonWidth;
    public int verticalPadding;
    public int horizontalPadding;
    public int verticalMargin;
    public int horizontalMargin;
    public float cornerRadius;
    public float elevation;
    public boolean disabled;
    /**
     * Off by default and only read back through isHapticFeedBack.
     */
    public boolean hapticFeedBack = false;
    /**
     * Plain color string. customBackground below is a separate field, and neither getter consults
     * the other.
     */
    public String backgroundColor;

    public CustomBackground customBackground;

    public String parentUri;
    public String parentDataUri;
    public String parentBaseUri;

    public String analyticsComponentTitle;
    public String analyticsComponentText;

    public DynamicButtonData() {
    }

    public String getAnalyticsComponentText() {
        return analyticsComponentText;
    }

    public String getAnalyticsComponentTitle() {
        return analyticsComponentTitle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBaseUri() {
        return baseUri;
    }

    public int getButtonHeight() {
        // The int is first turned into text, so an unset height of 0 is checked as "0". If
        // DynamicDataHelper.isNotNull rejects it, the layout constant WRAP_CONTENT (-2) is
        // returned instead of the stored value.
        return DynamicDataHelper.isNotNull(String.valueOf(buttonHeight))?buttonHeight: ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getButtonWidth() {
        // Same check and WRAP_CONTENT fallback as getButtonHeight, applied to the width.
        return DynamicDataHelper.isNotNull(String.valueOf(buttonWidth))?buttonWidth: ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public float getCornerRadius() {
        // Checks the float's text form, for example 0.0f as "0.0". The fallback corner radius is
        // 12.
        return DynamicDataHelper.isNotNull(String.valueOf(cornerRadius))?cornerRadius: 12;
    }

    public CustomBackground getCustomBackground() {
        return customBackground;
    }


    public String getData_uri() {
        return data_uri;
    }

    public float getElevation() {
        // Checks the text of elevation, for example "0.0", and falls back to 0, which equals the
        // float field's unset value.
        return DynamicDataHelper.isNotNull(String.valueOf(elevation))?elevation: 0;
    }

    /**
     * Margins and paddings have no fallback; an unset value reads as 0.
     */
    public int getHorizontalMargin() {
        return horizontalMargin;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getParentBaseUri() {
        return parentBaseUri;
    }

    public String getParentDataUri() {
        return parentDataUri;
    }

    public String getParentUri() {
        return parentUri;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getUri() {
        return uri;
    }

    public int getVerticalMargin() {
        return verticalMargin;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    /**
     * Stored flag only; nothing in this class reacts to it.
     */
    public boolean isDisabled() {
        return disabled;
    }

    public boolean isHapticFeedBack() {
        return hapticFeedBack;
    }

    public void setAnalyticsComponentText(String analyticsComponentText) {
        this.analyticsComponentText = analyticsComponentText;
    }

    public void setAnalyticsComponentTitle(String analyticsComponentTitle) {
        this.analyticsComponentTitle = analyticsComponentTitle;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public void setButtonHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
    }

    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setCustomBackground(CustomBackground customBackground) {
        this.customBackground = customBackground;
    }

    public void setData_uri(String data_uri) {
        this.data_uri = data_uri;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setHapticFeedBack(boolean hapticFeedBack) {
        this.hapticFeedBack = hapticFeedBack;
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setParentBaseUri(String parentBaseUri) {
        this.parentBaseUri = parentBaseUri;
    }

    public void setParentDataUri(String parentDataUri) {
        this.parentDataUri = parentDataUri;
    }

    public void setParentUri(String parentUri) {
        this.parentUri = parentUri;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }
}
