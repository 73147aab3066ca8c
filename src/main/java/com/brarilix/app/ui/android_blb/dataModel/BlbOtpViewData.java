/*
 * Holds styling and state for a boxed text-entry view: box size and padding, stroke width and
 * colours, fonts, text and error text, a redirection parameter and a submit button id. Every value
 * stays as set, with three exceptions: two getters fill in a font family or weight on first read,
 * and one getter returns a fixed id with no backing field.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

public class BlbOtpViewData extends ViewData {

    private int boxDimensions;
    private String boxPadding;
    private String fontFamily;
    private String fontWeight;
    private float boxCornerRadius;
    private String textColor;
    private int groupLength;
    private int strokeWidth;
    private String strokeColor;
    /**
     * Unlike the other colours, the focus stroke colour starts with a hex default, so it is
     * non-null unless a caller sets null.
     */
    private String onFocusStrokeColor = "#FD9801";
    private String textSize;
    private String errorText;
    private String text;
    private UrlRedirectionParam redirectionParam;
    private String submitButtonId;

    /**
     * Not backed by a field: every instance returns the same constant id, and no setter changes
     * it.
     */
    public String getRetryTimerId() {
        return "otp_retry_timer";
    }

    public UrlRedirectionParam getRedirectionParam() {
        return redirectionParam;
    }

    public void setRedirectionParam(UrlRedirectionParam redirectionParam) {
        this.redirectionParam = redirectionParam;
    }

    public String getSubmitButtonId() {
        return submitButtonId;
    }

    public void setSubmitButtonId(String submitButtonId) {
        this.submitButtonId = submitButtonId;
    }
    public String getText() {
        return text;
    }


    /**
     * Stored as given in a float; no unit conversion happens here or in the getter.
     */
    public void setBoxCornerRadius(float boxCornerRadius) {
        this.boxCornerRadius = boxCornerRadius;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBoxDimensions() {
        return boxDimensions;
    }

    public void setBoxDimensions(int boxDimensions) {
        this.boxDimensions = boxDimensions;
    }

    public String getBoxPadding() {
        return boxPadding;
    }

    public void setBoxPadding(String boxPadding) {
        this.boxPadding = boxPadding;
    }


    /**
     * Lazy default: a null family is replaced through the setter and kept, so later reads and any
     * direct field use see the default path. Setting null again brings the default back on the
     * next read.
     */
    public String getFontFamily() {
        if (this.fontFamily == null) {
            this.setFontFamily("font/notosans_regular");
        }
        return this.fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    /**
     * Same lazy pattern as the font family, but written straight to the field. The weight is a
     * numeric string, "600" when none was set.
     */
    public String getFontWeight() {
        if (this.fontWeight == null) {
            this.fontWeight = "600";
        }
        return this.fontWeight;
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    public float getBoxCornerRadius() {
        return boxCornerRadius;
    }


    public int getGroupLength() {
        return groupLength;
    }

    public void setGroupLength(int groupLength) {
        this.groupLength = groupLength;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public String getOnFocusStrokeColor() {
        return onFocusStrokeColor;
    }

    public void setOnFocusStrokeColor(String onFocusStrokeColor) {
        this.onFocusStrokeColor = onFocusStrokeColor;
    }
}
