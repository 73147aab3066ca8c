/*
 * Holds text view settings and turns several of them into ready-to-use values when read: the color
 * becomes a color int, the size becomes an int, and null or zero values fall back to defaults.
 * Some getters store their default back into the field and others only return it, so a field and
 * its getter can disagree until the first read. Line spacing is stored as given and run through
 * DynamicViewHelper.convertDPtoPx on each read.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.graphics.Color;
import android.view.Gravity;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

public class TextViewData extends ViewData {
    public String text;
    public String textSize;
    public String textColor;
    private int maxLines;
    private int maxLength;
    public String fontFamily;
    public String textFontWeight;
    private boolean includeFontPadding;
    private boolean spannable;
    private float lineSpacing;
    private int gravity;
    public float letterSpacing;
    private boolean timer;
    public String messageFrom;
    public boolean isChatMessage;
    public boolean strikeThrough;
    private int textAlignment;
    public Boolean slideUpAnimation;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A null size reads as 8 but is not stored. A string that is not a whole number, such as
     * "14.5", makes Integer.parseInt throw NumberFormatException.
     */
    public int getTextSize() {
        if(textSize==null){
            return 8;
        }
        return Integer.parseInt(textSize);
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {

        // A null color is replaced with a fixed default string and kept, then parsed by
        // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
        if (textColor == null) {
            textColor="#000000";
        }
        return Color.parseColor(textColor);
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getMaxLines() {
        // Any value below 1 is replaced with Integer.MAX_VALUE and kept, whether it is the unset 0
        // or a negative number from setMaxLines. For example, setMaxLines(0) followed by
        // getMaxLines() returns 2147483647.
        if (maxLines < 1) {
            maxLines = Integer.MAX_VALUE;
        }
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getMaxLength() {return maxLength;}

    public void setTextAlignment(int align) {
        this.textAlignment = align;
    }

    public int getTextAlignment() {
        return textAlignment;
    }

    public boolean isStrikeThrough() {return strikeThrough;}

    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }

    public String getFontFamily() {
        if(fontFamily==null){
            fontFamily = "font/notosans_regular";
        }
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getTextFontWeight() {

        // The default "500" is returned but not stored, unlike getFontFamily, which stores its
        // default.
        if(textFontWeight==null){
            return "500";
        }

        return textFontWeight;
    }

    public void setTextFontWeight(String textFontWeight) {
        this.textFontWeight = textFontWeight;
    }

    public boolean isIncludeFontPadding() {
        return includeFontPadding;
    }

    public void setIncludeFontPadding(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
    }

    public boolean isSpannable() {
        return spannable;
    }

    public void setSpannable(boolean spannable) {
        this.spannable = spannable;
    }

    public float getLineSpacing() {
        // The field holds the value given to setLineSpacing, and each read converts it again.
        // Passing the result back into the setter would convert it a second time on the next read.
        return DynamicViewHelper.convertDPtoPx(lineSpacing);
    }

    public TextViewData setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public int getGravity() {
        // Zero is the unset marker and becomes Gravity.START | Gravity.TOP, which is kept. So
        // after setGravity(0), the next read returns that default, not zero.
        if(gravity==0) {
            gravity = Gravity.START | Gravity.TOP;
        }
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public boolean isTimer() {
        return timer;
    }

    public void setTimer(boolean timer) {
        this.timer = timer;
    }

    public String getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(String messageFrom) {
        this.messageFrom = messageFrom;
    }

    public boolean isChatMessage() {
        return isChatMessage;
    }

    public void setChatMessage(boolean chatMessage) {
        isChatMessage = chatMessage;
    }


    /**
     * A boxed Boolean, so it returns null when it has never been set.
     */
    public Boolean getSlideUpAnimation() {
        return slideUpAnimation;
    }

    public void setSlideUpAnimation(Boolean slideUpAnimation) {
        this.slideUpAnimation = slideUpAnimation;
    }
}
