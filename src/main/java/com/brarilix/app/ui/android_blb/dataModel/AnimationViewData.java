/*
 * Carries animation view settings on top of ImageViewData, with the speed getter supplying a
 * fallback.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class AnimationViewData extends ImageViewData {

    private int repeatCount;
    private int inLoop;
    private float animationSpeed;
    /**
     * Boxed so that a missing value stays null instead of becoming 0.
     */
    private Integer scaleX;

    public int getInLoop() {
        return inLoop;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public Integer getScaleX() {
        return scaleX;
    }

    public float getSpeed() {
        // An unset or zero speed is written back as 1f, so setSpeed(0) followed by getSpeed()
        // returns 1.0 and the field keeps 1.0 afterwards; negative values pass through.
        if (animationSpeed == 0) {
            animationSpeed = 1f;
        }
        return animationSpeed;
    }

    public void setInLoop(int inLoop) {
        this.inLoop = inLoop;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setScaleX(Integer scaleX) {
        this.scaleX = scaleX;
    }

    public void setSpeed(float animationSpeed) {
        this.animationSpeed = animationSpeed;
    }
}
