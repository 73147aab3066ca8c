/*
 * Holds settings for a text input field: its text and hint, colors, images for each side, size and
 * line limit as strings, a non-empty flag and message, gravity, padding, spacing and font. Most
 * accessors pass values through unchanged. Two getters supply defaults, and only getGravity writes
 * its default back into the field. Size and line count stay as strings, so the reader converts
 * them.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.view.Gravity;

public class TextInputEditTextViewData extends ViewData {
    public String textColor;
    public String leftImage;
    public String rightImage;
    public String topImage;
    public String bottomImage;
    public String text;
    public String hint;
    public String hintTextColor;
    public String textSize;
    public String maxLines;
    public String textFontWeight;
    public String placeHolderText;
    public String inputType;
    /**
     * The non-empty flag and its message are stored separately, and nothing in this class links
     * one to the other.
     */
    public boolean isNonEmpty;
    public String isNonEmptyMessage;
    /**
     * Primitive number fields read 0 when never set; only gravity treats 0 as unset.
     */
    public int compoundDrawablePadding;
    /**
     * No setter is declared for gravity, so outside this class a value other than the default can
     * come only from assigning this public field.
     */
    public int gravity;
    public boolean focusable;
    public float letterSpacing;
    public String compoundDrawableLeft;
    private String textChangeUri;
    private String textChangeDataUri;
    public String fontFamily;

    public String getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(String leftImage) {
        this.leftImage = leftImage;
    }

    public String getRightImage() {
        return rightImage;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getBottomImage() {
        return bottomImage;
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHintTextColor() {
        // A null hint color reads as a fixed default color string, but the field stays null. The
        // result is returned as a string, not parsed into a color int.
        if(hintTextColor==null){
            return "#808080";
        }
        return hintTextColor;
    }

    public void setHintTextColor(String hintTextColor) {
        this.hintTextColor = hintTextColor;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(String maxLines) {
        this.maxLines = maxLines;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextFontWeight(String textFontWeight) {
        this.textFontWeight = textFontWeight;
    }

    public String getTextFontWeight() {
        return textFontWeight;
    }

    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public void setPlaceHolderText(String placeHolderText) {
        this.placeHolderText = placeHolderText;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    /**
     * The getter is isNonEmpty and the setter is setNonEmpty; both work on the isNonEmpty field.
     */
    public boolean isNonEmpty() {
        return isNonEmpty;
    }

    public void setNonEmpty(boolean nonEmpty) {
        isNonEmpty = nonEmpty;
    }

    public String getIsNonEmptyMessage() {
        return isNonEmptyMessage;
    }

    public void setIsNonEmptyMessage(String isNonEmptyMessage) {
        this.isNonEmptyMessage = isNonEmptyMessage;
    }

    public int getGravity() {
        // Zero marks gravity as unset. The first read replaces it with Gravity.START |
        // Gravity.CENTER_VERTICAL and stores that, so a new instance starts at 0 and holds the
        // combined flags after its first getGravity call.
        if (gravity == 0) {
            gravity= Gravity.START | Gravity.CENTER_VERTICAL;
        }
        return gravity;
    }

    public int getCompoundDrawablePadding() {
        return compoundDrawablePadding;
    }

    public void setCompoundDrawablePadding(int compoundDrawablePadding) {
        this.compoundDrawablePadding = compoundDrawablePadding;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * Kept separately from leftImage; neither pair of accessors reads the other field.
     */
    public String getCompoundDrawableLeft() {
        return compoundDrawableLeft;
    }

    public void setCompoundDrawableLeft(String compoundDrawableLeft) {
        this.compoundDrawableLeft = compoundDrawableLeft;
    }
    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }
}
