/*
 * Holds shimmer settings, namely alphas, drop-off, intensity, duration and base and highlight
 * colors as strings. The fields are primitives and plain strings with no defaults, so unset
 * numbers read 0 and unset colors read null. Getters and setters pass the values through
 * unchanged, and the fields are also public.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class ShimmerProperties {
    public float baseAlpha;
    public String baseColor;
    public float dropOff;
    public int duration;
    /**
     * highLightAlpha and highLightColor use a capital L, unlike highlightAlpha in
     * ShimmerFrameLayoutData.AlphaHighlightShimmer.
     */
    public float highLightAlpha;
    public String highLightColor;
    public float intensity;

    public float getBaseAlpha() {
        return baseAlpha;
    }

    public String getBaseColor() {
        return baseColor;
    }

    public float getDropOff() {
        return dropOff;
    }

    public int getDuration() {
        return duration;
    }

    public float getHighLightAlpha() {
        return highLightAlpha;
    }

    public String getHighLightColor() {
        return highLightColor;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setBaseAlpha(float baseAlpha) {
        this.baseAlpha = baseAlpha;
    }

    public void setBaseColor(String baseColor) {
        this.baseColor = baseColor;
    }

    public void setDropOff(float dropOff) {
        this.dropOff = dropOff;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHighLightAlpha(float highLightAlpha) {
        this.highLightAlpha = highLightAlpha;
    }

    public void setHighLightColor(String highLightColor) {
        this.highLightColor = highLightColor;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
