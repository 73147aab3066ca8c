/*
 * Holds a countdown text's settings: an end date and its pattern, text styling, a list of id
 * strings, and an UrlRedirectionParam for when the countdown finishes. All fields are private and
 * reached through accessors. Three getters fill a null field with a default and store it, and two
 * of them parse that string into a number on every read.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import java.util.List;

public class TextTimerData extends ViewData {
    private boolean beautifyText;
    private String dateTimePattern;
    private String textSize;
    private String text;
    private String textColor;
    private String fontFamily;
    private String timerEndDate;
    private float letterSpacing;
    private String fontWeight;
    private float lineSpacing;
    private List<String> hideIdList;
    private UrlRedirectionParam onCountDownFinishParam;

    public String getDateTimePattern() {
        return dateTimePattern;
    }

    public boolean isBeautifyText() {
        return beautifyText;
    }

    public void setBeautifyText(boolean beautifyText) {
        this.beautifyText = beautifyText;
    }

    public void setDateTimePattern(String dateTimePattern) {
        this.dateTimePattern = dateTimePattern;
    }

    /**
     * A null size is set to "12" and kept, so the first read fills the field, and Float.parseFloat
     * then returns 12.0f. A stored value that is not a number throws NumberFormatException on
     * every read.
     */
    public float getTextSize() {
        if (textSize == null) {
            textSize = "12";
        }
        return Float.parseFloat(textSize);
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * A null font family is replaced with a fixed path string and kept, so later reads and the
     * field agree.
     */
    public String getFontFamily() {
        if(fontFamily==null){
            fontFamily = "font/notosans_regular";
        }
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getTimerEndDate() {
        return timerEndDate;
    }

    public void setTimerEndDate(String timerEndDate) {
        this.timerEndDate = timerEndDate;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    /**
     * Follows the same pattern as getTextSize: null becomes "600" and is kept, then
     * Integer.parseInt returns 600. A decimal string such as "600.5" throws NumberFormatException.
     */
    public int getFontWeight() {
        if(fontWeight==null){
            fontWeight="600";
        }
        return Integer.parseInt(fontWeight);
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * Returns the stored list reference itself, which is null if it was never set.
     */
    public List<String> getHideIdList() {
        return hideIdList;
    }

    public void setHideIdList(List<String> hideIdList) {
        this.hideIdList = hideIdList;
    }

    public UrlRedirectionParam getOnCountDownFinishParam() {
        return onCountDownFinishParam;
    }

    public void setOnCountDownFinishParam(UrlRedirectionParam onCountDownFinishParam) {
        this.onCountDownFinishParam = onCountDownFinishParam;
    }
}
