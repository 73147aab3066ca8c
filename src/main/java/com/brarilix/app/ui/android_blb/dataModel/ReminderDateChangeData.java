/*
 * Holds a date-stepper's two arrow image sources and its starting, minimum and maximum date
 * numbers. The getters treat 0 as unset and return a default without storing it.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class ReminderDateChangeData extends ViewData {
    public String leftArrowImagSrc;
    public String rightArrowImageSrc;
    public int startingDate;
    public int minDate;
    public int maxDate;


    public String getLeftArrowImagSrc() {
        return leftArrowImagSrc;
    }

    /**
     * Returns 30 when the field is 0. With every field unset, the getters give min 1, start 1 and
     * max 30.
     */
    public int getMaxDate() {
        return maxDate == 0 ? 30 : maxDate;
    }

    /**
     * 0 reads as 1. The getters don't check the values against each other, so a start outside
     * min..max is returned as set.
     */
    public int getMinDate() {
        return minDate == 0 ? 1 : minDate;
    }

    public String getRightArrowImageSrc() {
        return rightArrowImageSrc;
    }

    /**
     * 0 reads as 1, matching the default minimum.
     */
    public int getStartingDate() {
        return startingDate == 0 ? 1 : startingDate;
    }

    /**
     * Like the other setters here, returns this for chaining.
     */
    public ReminderDateChangeData setLeftArrowImagSrc(String leftArrowImagSrc) {
        this.leftArrowImagSrc = leftArrowImagSrc;
        return this;
    }

    public ReminderDateChangeData setMaxDate(int maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    public ReminderDateChangeData setMinDate(int minDate) {
        this.minDate = minDate;
        return this;
    }

    public ReminderDateChangeData setRightArrowImageSrc(String rightArrowImageSrc) {
        this.rightArrowImageSrc = rightArrowImageSrc;
        return this;
    }

    public ReminderDateChangeData setStartingDate(int startingDate) {
        this.startingDate = startingDate;
        return this;
    }
}
