/*
 * Holds the data for a card that pairs a name, a current score and sub text with a list of dates
 * and a list of scores, plus colors, text sizes and two width values for drawing. All fields are
 * private and are accessed only through matching getters and setters. The only constructor takes
 * no arguments, so reference fields start as null and float fields start at 0f.
 */
package com.brarilix.app.data;

import java.util.List;

public class ViewPagerCard implements GenericData {
    private String nameText;
    private String valueTextColor;
    private float valueTextSize;
    /**
     * Both lists are stored and returned by reference, so changes made through a getter's result,
     * or to a list after it is passed to a setter, are seen by this card; nothing here keeps
     * dateList and scores the same length.
     */
    private List<String> dateList;
    private String subText;
    private float nameTextSize;
    private String nameTextColor;
    /**
     * Boxed, so unlike the float fields it can be null, which getScore returns until setScore is
     * called.
     */
    private Integer score;
    private String scoreDateText;
    private String scoreDateTextColor;
    /**
     * The text sizes also read as 0f when no setter is called.
     */
    private float scoreDateTextSize;
    private List<Integer> scores;
    private String backGroundColor;
    /**
     * Both widths are plain floats with no range check; if left unset they read as 0f.
     */
    private float meterWidth;
    private float barWidth;
    public ViewPagerCard() {
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public float getMeterWidth() {
        return meterWidth;
    }

    public String getNameText() {
        return nameText;
    }

    public String getNameTextColor() {
        return nameTextColor;
    }

    public float getNameTextSize() {
        return nameTextSize;
    }

    public Integer getScore() {
        return score;
    }

    public String getScoreDateText() {
        return scoreDateText;
    }

    public String getScoreDateTextColor() {
        return scoreDateTextColor;
    }

    public float getScoreDateTextSize() {
        return scoreDateTextSize;
    }

    public List<Integer> getScores() {
        return scores;
    }

    public String getSubText() {
        return subText;
    }

    public String getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setMeterWidth(float meterWidth) {
        this.meterWidth = meterWidth;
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

    public void setScores(List<Integer> scores) {
        this.scores = scores;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setValueTextColor(String valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    @Override
    public LithoDataType getDataType() {
        return null;
    }
}
