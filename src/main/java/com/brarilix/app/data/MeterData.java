/*
 * Holds the content and styling of a meter view: a score, a name text, a score-date text and a
 * subtext, with colors as strings and text sizes as floats. It implements GenericData and reports
 * the METER data type, so code that checks getDataType can tell it apart from other GenericData
 * objects.
 */
package com.brarilix.app.data;

public class MeterData implements GenericData {

    /**
     * The fields are public and also have accessors, so both paths read and write the same value.
     */
    public String backGroundColor;
    public String nameText;
    public String nameTextColor;
    /**
     * Primitive floats default to 0.0 when never set, while score is an Integer and stays null.
     */
    public float nameTextSize;
    public Integer score;
    public String scoreDateText;
    public String scoreDateTextColor;
    public float scoreDateTextSize;
    public String subText;

    public String getBackGroundColor() {
        return this.backGroundColor;
    }

    @Override
    public LithoDataType getDataType() {
        return LithoDataType.METER;
    }

    public String getNameText() {
        return this.nameText;
    }

    public String getNameTextColor() {
        return this.nameTextColor;
    }

    public float getNameTextSize() {
        return this.nameTextSize;
    }

    public Integer getScore() {
        return this.score;
    }

    public String getScoreDateText() {
        return this.scoreDateText;
    }

    public String getScoreDateTextColor() {
        return this.scoreDateTextColor;
    }

    public float getScoreDateTextSize() {
        return this.scoreDateTextSize;
    }

    public String getSubText() {
        return this.subText;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
    }

    public void setNameTextColor(String nameTextColor) {
        this.nameTextColor = nameTextColor;
    }

    public void setNameTextSize(float nameTextSize) {
        this.nameTextSize = nameTextSize;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setScoreDateText(String scoreDateText) {
        this.scoreDateText = scoreDateText;
    }

    public void setScoreDateTextColor(String scoreDateTextColor) {
        this.scoreDateTextColor = scoreDateTextColor;
    }

    public void setScoreDateTextSize(float scoreDateTextSize) {
        this.scoreDateTextSize = scoreDateTextSize;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }
}
