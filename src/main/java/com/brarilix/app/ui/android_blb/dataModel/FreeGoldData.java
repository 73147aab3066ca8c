/*
 * Carries the data for a free-gold view. It holds a gold quantity as text, reward points, a gold
 * price per milligram, three popup URIs, a weekly-limit filter switch and the limit's end date as
 * raw text. Fields are public, and each getter and setter passes values through unchanged.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class FreeGoldData extends ViewData {

    public String goldQuantity;
    /**
     * Boxed, so an unset value stays null; unboxing it into a long throws NullPointerException.
     */
    public Long rewardPoints;
    /**
     * Also boxed; null means no price was supplied, and arithmetic on it must check for null
     * first.
     */
    public Double goldPricePerMG;
    public String popupUri;
    public String popupBaseUri;
    public String popupDataUri;
    /**
     * False until set.
     */
    public boolean filterWeeklyLimit;
    /**
     * Stored as an unparsed string; nothing here checks or converts its format.
     */
    public String weeklyLimitEndDate;

    public String getWeeklyLimitEndDate() {
        return weeklyLimitEndDate;
    }

    public void setWeeklyLimitEndDate(String weeklyLimitEndDate) {
        this.weeklyLimitEndDate = weeklyLimitEndDate;
    }

    public boolean isFilterWeeklyLimit() {
        return filterWeeklyLimit;
    }

    public void setFilterWeeklyLimit(boolean filterWeeklyLimit) {
        this.filterWeeklyLimit = filterWeeklyLimit;
    }

    public String getPopupDataUri() {
        return popupDataUri;
    }

    public void setPopupDataUri(String popupDataUri) {
        this.popupDataUri = popupDataUri;
    }

    public String getPopupBaseUri() {
        return popupBaseUri;
    }

    public void setPopupBaseUri(String popupBaseUri) {
        this.popupBaseUri = popupBaseUri;
    }

    public String getPopupUri() {
        return popupUri;
    }

    public void setPopupUri(String popupUri) {
        this.popupUri = popupUri;
    }

    public String getGoldQuantity() {
        return goldQuantity;
    }

    public void setGoldQuantity(String goldQuantity) {
        this.goldQuantity = goldQuantity;
    }

    public Long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(Long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public Double getGoldPricePerMG() {
        return goldPricePerMG;
    }

    public void setGoldPricePerMG(Double goldPricePerMG) {
        this.goldPricePerMG = goldPricePerMG;
    }
}
