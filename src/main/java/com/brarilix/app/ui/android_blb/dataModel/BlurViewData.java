/*
 * Adds a nullable Float blur radius to the frame layout data it extends; the radius stays null
 * until set.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class BlurViewData extends FrameLayoutData {
    private Float blurRadius;

    public Float getBlurRadius() {
        return blurRadius;
    }

    public void setBlurRadius(Float blurRadius) {
        this.blurRadius = blurRadius;
    }
}
