/*
 * Holds the settings for a single radio button, covering label text and styling, scale, alignment,
 * direction, checked state and a non-empty rule with its message. The getters return fields
 * unchanged and apply no defaults, so numeric fields read 0 and strings read null until set. Some
 * setters return this for chaining while the others return void, so a chain must end at a void
 * setter.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class RadioButtonData extends ViewData {
    /**
     * The capitalized fields Text, TextColor and TextSize are reached through getText,
     * getTextColor and getTextSize and their setters.
     */
    public String Text;
    public String TextColor;
    public String fontFamily;
    /**
     * scaleX and scaleY start at 0 and getScaleX and getScaleY return that 0 as it is, so anything
     * that applies them must supply its own scale when unset.
     */
    public float scaleX;
    public float TextSize;
    public float scaleY;
    public String textFontWeight;
    public String buttonTint;
    public boolean checked;
    public int textAlignment;
    public int layoutDirection;
    /**
     * This is the only private field. The others can also be written directly.
     */
    private boolean clipToOutline;
    /**
     * Paired with isNonEmptyMessage, which holds the text for when the rule is not met. Exposed as
     * isNonEmpty and setNonEmpty.
     */
    public boolean isNonEmpty;
    public String isNonEmptyMessage;
    public String enableColor;

    public String getButtonTint() {
        return buttonTint;
    }

    public String getEnableColor() {
        return enableColor;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getIsNonEmptyMessage() {
        return isNonEmptyMessage;
    }

    public int getLayoutDirection() {
        return layoutDirection;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public String getText() {
        return Text;
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0 when unset.
     */
    public Integer getTextAlignment() {
        return textAlignment;
    }

    public String getTextColor() {
        return TextColor;
    }

    public String getTextFontWeight() {
        return textFontWeight;
    }

    public float getTextSize() {
        return TextSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isClipToOutline() {
        return clipToOutline;
    }

    public boolean isNonEmpty() {
        return isNonEmpty;
    }

    public void setButtonTint(String buttonTint) {
        this.buttonTint = buttonTint;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClipToOutline(boolean clipToOutline) {
        this.clipToOutline = clipToOutline;
    }

    public void setEnableColor(String enableColor) {
        this.enableColor = enableColor;
    }

    /**
     * Returns this for chaining. setLayoutDirection and setTextAlignment do the same.
     */
    public RadioButtonData setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
        return this;
    }

    public void setIsNonEmptyMessage(String isNonEmptyMessage) {
        this.isNonEmptyMessage = isNonEmptyMessage;
    }

    public RadioButtonData setLayoutDirection(int layoutDirection) {
        this.layoutDirection = layoutDirection;
        return this;
    }

    public void setNonEmpty(boolean nonEmpty) {
        this.isNonEmpty = nonEmpty;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setText(String text) {
        Text = text;
    }

    public RadioButtonData setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }

    public void setTextColor(String textColor) {
        this.TextColor = textColor;
    }

    public void setTextFontWeight(String textFontWeight) {
        this.textFontWeight = textFontWeight;
    }

    public void setTextSize(float textSize) {
        this.TextSize = textSize;
    }
}
