/*
 * Extends text view data with button styling and state. Corner radius and stroke width are kept in
 * dp and turned into pixels on each read. Colours are kept as strings and parsed to packed colour
 * ints on each read, with fixed fallbacks when unset. It also holds four optional edge images and
 * flags for disabling, card style and a non-empty rule. Color.parseColor throws
 * IllegalArgumentException for a string it cannot parse, so a bad colour surfaces when it is read,
 * not when it is set.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.graphics.Color;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

public class ButtonViewData extends TextViewData {
    /**
     * Public as well as accessor-backed, so the message and the flag below can be set either way.
     */
    public String isNonEmptyMessage;
    public boolean isNonEmpty;
    private float cornerRadius;
    private float strokeWidth;
    private String strokeColor;
    private boolean isDisabled;
    private String disabledColor;
    private String onPressColor;
    private String leftImage;
    private String topImage;
    private String rightImage;
    private String bottomImage;
    private String formSubmitInfo;
    private boolean disableClick;
    private boolean isCardButton;


    public String getBottomImage() {
        return bottomImage;
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
    }

    /**
     * Converts on every call, so the stored value stays in dp. A set radius of 8 comes back as 8
     * dp expressed in pixels for the device.
     */
    public float getCornerRadius() {
        return DynamicViewHelper.convertDPtoPx(cornerRadius);
    }

    public boolean isCardButton() {
        return isCardButton;
    }

    public void setCardButton(boolean cardButton) {
        isCardButton = cardButton;
    }

    /**
     * Takes an int but stores into the float field, so fractional radii cannot be set through
     * here.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getStrokeWidth() {
        return DynamicViewHelper.convertDPtoPx(strokeWidth);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Null falls back to white. Otherwise the string, such as "#FF0000", is parsed on each call.
     */
    public int getStrokeColor() {
        if (this.strokeColor == null) {
            return Color.WHITE;
        }
        return Color.parseColor(this.strokeColor);
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public boolean getIsDisabled() {
        return this.isDisabled;
    }

    public void setIsDisabled(boolean disabled) {
        this.isDisabled = disabled;
    }

    /**
     * Null falls back to "#828282", which is parsed the same way as a set value.
     */
    public int getDisabledColor() {
        if (this.disabledColor == null) {
            return Color.parseColor("#828282");
        }
        return Color.parseColor(this.disabledColor);
    }

    public int getOnPressColor() {
        if (this.onPressColor == null) {
            return Color.GRAY;
        }
        return Color.parseColor(this.onPressColor);
    }

    public void setOnPressColor(String onPressColor) {
        this.onPressColor = onPressColor;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(String leftImage) {
        this.leftImage = leftImage;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getRightImage() {
        return rightImage;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    public String getFormSubmitInfo() {
        return formSubmitInfo;
    }

    public void setFormSubmitInfo(String formSubmitInfo) {
        this.formSubmitInfo = formSubmitInfo;
    }

    public boolean isDisableClick() {
        return disableClick;
    }

    public void setDisableClick(boolean disableClick) {
        this.disableClick = disableClick;
    }

    public String getIsNonEmptyMessage() {
        return isNonEmptyMessage;
    }

    public void setIsNonEmptyMessage(String isNonEmptyMessage) {
        this.isNonEmptyMessage = isNonEmptyMessage;
    }

    /**
     * True when at least one of the four image strings is non-null; an empty string still counts
     * as present.
     */
    public boolean isDrawablePresent() {
        return (this.getBottomImage() != null || this.getLeftImage() != null || this.getTopImage() != null || this.getRightImage() != null);
    }

    public boolean isNonEmpty() {
        return isNonEmpty;
    }

    public void setNonEmpty(boolean nonEmpty) {
        isNonEmpty = nonEmpty;
    }
}
