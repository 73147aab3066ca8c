/*
 * Holds a progress bar's shape, mode, progress value and colors. Fields are private and the
 * getters return them unchanged, with no defaults applied.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class ProgressBarData extends ViewData{
    private boolean indeterminate;
    private String indeterminateColor;
    /**
     * Exposed as isCircular and setCircular.
     */
    private boolean isCircular;
    /**
     * Starts at 0. The setter stores any int without clamping it to a range.
     */
    private int progress;
    private String progressColor;


    public String getIndeterminateColor() {
        return indeterminateColor;
    }

    public int getProgress() {
        return progress;
    }

    public String getProgressColor() {
        return progressColor;
    }

    public boolean isCircular() {
        return isCircular;
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setCircular(boolean circular) {
        isCircular = circular;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public void setIndeterminateColor(String indeterminateColor) {
        this.indeterminateColor = indeterminateColor;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressColor(String progressColor) {
        this.progressColor = progressColor;
    }
}
