package com.brarilix.app.data;

/**
 * A text of a server-driven card, with its size and colour, and an optional highlighted part
 * (spanText) drawn in its own size and colour.
 */
public class BasicText {
    private String text;
    private int textSize;
    private String textColor;
    private String spanText;
    private int spanTextSize;
    private String spanTextColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getSpanText() {
        return spanText;
    }

    public void setSpanText(String spanText) {
        this.spanText = spanText;
    }

    public int getSpanTextSize() {
        return spanTextSize;
    }

    public void setSpanTextSize(int spanTextSize) {
        this.spanTextSize = spanTextSize;
    }

    public String getSpanTextColor() {
        return spanTextColor;
    }

    public void setSpanTextColor(String spanTextColor) {
        this.spanTextColor = spanTextColor;
    }
}
