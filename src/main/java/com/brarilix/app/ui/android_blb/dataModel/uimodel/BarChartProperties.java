/*
 * Holds display settings for chart bars: gradient start and end colors, whether values are drawn,
 * the value text color and size, corner radius and bar width. Fields are boxed types, so null
 * means unset. Every setter returns this, so settings can be chained, as in new
 * BarChartProperties().setBarWidth(0.5f).setDrawValues(true).
 */
package com.brarilix.app.ui.android_blb.dataModel.uimodel;

public class BarChartProperties {
    public String barGradientStartColor;
    public String barGradientEndColor;
    public Boolean drawValues;
    public String barDrawValueColor;
    public Float barDrawValueSize;
    public Float cornerRadius;
    public Float barWidth;

    public String getBarDrawValueColor() {
        // Fills in a missing color on first read and stores it, so later reads and the public
        // field both show the default. Setting null brings the default back on the next read.
        if (barDrawValueColor == null) {
            barDrawValueColor = "#5A94E6";
        }
        return barDrawValueColor;
    }

    public Float getBarDrawValueSize() {
        // Uses the same lazy, stored default as the color getter, with 11f as the size.
        if (barDrawValueSize == null) {
            barDrawValueSize = 11f;
        }
        return barDrawValueSize;
    }

    public String getBarGradientEndColor() {
        return barGradientEndColor;
    }

    public String getBarGradientStartColor() {
        return barGradientStartColor;
    }

    /**
     * Unlike the two value getters, this and the remaining getters supply no default and return
     * null while unset.
     */
    public Float getBarWidth() {
        return barWidth;
    }

    public Float getCornerRadius() {
        return cornerRadius;
    }

    public Boolean getDrawValues() {
        return drawValues;
    }

    public BarChartProperties setBarDrawValueColor(String barDrawValueColor) {
        this.barDrawValueColor = barDrawValueColor;
        return this;
    }

    public BarChartProperties setBarDrawValueSize(Float barDrawValueSize) {
        this.barDrawValueSize = barDrawValueSize;
        return this;
    }

    public BarChartProperties setBarGradientEndColor(String barGradientEndColor) {
        this.barGradientEndColor = barGradientEndColor;
        return this;
    }

    public BarChartProperties setBarGradientStartColor(String barGradientStartColor) {
        this.barGradientStartColor = barGradientStartColor;
        return this;
    }

    public BarChartProperties setBarWidth(Float width) {
        this.barWidth = width;
        return this;
    }

    public BarChartProperties setCornerRadius(Float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public BarChartProperties setDrawValues(Boolean drawValues) {
        this.drawValues = drawValues;
        return this;
    }
}
