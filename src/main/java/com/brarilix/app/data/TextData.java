package com.brarilix.app.data;

import com.facebook.yoga.YogaAlign;

/**
 * One text of a server-described sheet: the text, its size, colour, typeface style
 * (android.graphics.Typeface style constants), alignment and the margin below it.
 */
public class TextData {
    private String text;
    private float textSize;
    private String textColor;
    private int style;
    private YogaAlign alignment;
    private int bottomMargin;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public YogaAlign getAlignment() {
        return alignment;
    }

    public void setAlignment(YogaAlign alignment) {
        this.alignment = alignment;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
}
