/*
 * Extends the frame layout settings with shimmer settings. The outer class keeps them as a raw
 * JsonObject, while the nested AlphaHighlightShimmer is a typed holder for fields of the same kind
 * whose setters return this for chaining.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.google.gson.JsonObject;

public class ShimmerFrameLayoutData extends FrameLayoutData {
    /**
     * Stored as received and left unparsed.
     */
    private JsonObject alphaHighlightShimmer;

    public JsonObject getAlphaHighlightShimmer() {
        return alphaHighlightShimmer;
    }

    /**
     * Returns this, so it can be chained with other setters of this class.
     */
    public ShimmerFrameLayoutData setAlphaHighlightShimmer(JsonObject alphaHighlightShimmer) {
        this.alphaHighlightShimmer = alphaHighlightShimmer;
        return this;
    }

    /**
     * Every field is a boxed type, so null can mean "not set", and getters return null until a
     * setter runs. Each setter returns this, so a whole set can be built in one expression.
     */
    public static class AlphaHighlightShimmer {
        private Boolean autoStart;
        private Float baseAlpha;
        private Float dropOff;
        private Integer duration;
        private Float highlightAlpha;
        private Float intensity;

        public Boolean getAutoStart() {
            return autoStart;
        }

        public Float getBaseAlpha() {
            return baseAlpha;
        }

        public Float getDropOff() {
            return dropOff;
        }

        public Integer getDuration() {
            return duration;
        }

        public Float getHighlightAlpha() {
            return highlightAlpha;
        }

        public Float getIntensity() {
            return intensity;
        }

        public AlphaHighlightShimmer setAutoStart(Boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public AlphaHighlightShimmer setBaseAlpha(Float baseAlpha) {
            this.baseAlpha = baseAlpha;
            return this;
        }

        public AlphaHighlightShimmer setDropOff(Float dropOff) {
            this.dropOff = dropOff;
            return this;
        }

        public AlphaHighlightShimmer setDuration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public AlphaHighlightShimmer setHighlightAlpha(Float highlightAlpha) {
            this.highlightAlpha = highlightAlpha;
            return this;
        }

        public AlphaHighlightShimmer setIntensity(Float intensity) {
            this.intensity = intensity;
            return this;
        }
    }
}
