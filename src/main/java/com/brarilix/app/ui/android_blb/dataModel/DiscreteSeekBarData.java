/*
 * Holds display and range settings for a stepped seek bar: text size, color and placement mode,
 * divider and drawable names, the min, max and current progress, and a message for a minimum-value
 * check. Getters and setters pass fields through unchanged.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class DiscreteSeekBarData extends ViewData {
    public int textSize;
    public String textColor;
    public String dividerColor;
    /**
     * Drawables are named by strings; this class does not resolve them.
     */
    public String thumbActivatedDrawable;
    public String progressDrawable;
    /**
     * Unset ints read as 0. Nothing here keeps progress between min and max, or min below max.
     */
    public int min;
    public int max;
    public int progress;
    /**
     * Stored as a plain int code; no values are defined in this class.
     */
    public int textLocationMode;

    /**
     * Only stored here; no check in this class uses it.
     */
    public String minIntValueValidationMessage;
    public String getDividerColor() {
        return dividerColor;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public String getMinIntValueValidationMessage() {
        return minIntValueValidationMessage;
    }

    public int getProgress() {
        return progress;
    }

    public String getProgressDrawable() {
        return progressDrawable;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextLocationMode() {
        return textLocationMode;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getThumbActivatedDrawable() {
        return thumbActivatedDrawable;
    }

    public void setDividerColor(String dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMinIntValueValidationMessage(String minIntValueValidationMessage) {
        this.minIntValueValidationMessage = minIntValueValidationMessage;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressDrawable(String progressDrawable) {
        this.progressDrawable = progressDrawable;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextLocationMode(int textLocationMode) {
        this.textLocationMode = textLocationMode;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setThumbActivatedDrawable(String thumbActivatedDrawable) {
        this.thumbActivatedDrawable = thumbActivatedDrawable;
    }
}
