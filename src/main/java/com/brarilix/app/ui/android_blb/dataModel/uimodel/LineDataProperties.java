/*
 * A plain mutable holder for line-drawing style settings: six boolean drawing and highlight
 * switches, nine float sizes and dash values, and four colours kept as strings. Every field is
 * public and also has a getter and a setter, so callers can read or write either way and the
 * results are the same. No value is checked or converted here. Each field starts at the Java
 * default until something sets it: false, 0f or null.
 */
package com.brarilix.app.ui.android_blb.dataModel.uimodel;

public class LineDataProperties {
    /**
     * All six switches start false, so nothing is drawn or enabled until a setter or a direct
     * field write turns it on.
     */
    public boolean drawFilled,
            drawVerticalHighlightIndicator,
            drawHorizontalHighlightIndicator,
            drawIcons,
            drawValues,
            highlightEnabled;
    /**
     * The setters store any float as given, including negative values or NaN, so any range check
     * must happen wherever these values are applied.
     */
    public float lineWidth,
            circleRadius,
            circleHoleRadius,
            formSize,
            valueTextSize,
            formLineWidth,
            dashedHighlightLineLength,
            dashedHighlightLineSpace,
            dashedHighlightLinePhase;
    /**
     * Colours stay as raw strings that are never parsed here. A null or badly formed value only
     * shows up as a problem in the code that reads it.
     */
    public String color,
            circleColor,
            circleHoleColor;

    public boolean isDrawFilled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public boolean isDrawVerticalHighlightIndicator() {
        return drawVerticalHighlightIndicator;
    }

    public void setDrawVerticalHighlightIndicator(boolean drawVerticalHighlightIndicator) {
        this.drawVerticalHighlightIndicator = drawVerticalHighlightIndicator;
    }

    public boolean isDrawHorizontalHighlightIndicator() {
        return drawHorizontalHighlightIndicator;
    }

    public void setDrawHorizontalHighlightIndicator(boolean drawHorizontalHighlightIndicator) {
        this.drawHorizontalHighlightIndicator = drawHorizontalHighlightIndicator;
    }

    public boolean isDrawIcons() {
        return drawIcons;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleRadius(float circleHoleRadius) {
        this.circleHoleRadius = circleHoleRadius;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }


    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }

    public float getDashedHighlightLineLength() {
        return dashedHighlightLineLength;
    }

    public void setDashedHighlightLineLength(float dashedHighlightLineLength) {
        this.dashedHighlightLineLength = dashedHighlightLineLength;
    }

    public float getDashedHighlightLineSpace() {
        return dashedHighlightLineSpace;
    }

    public void setDashedHighlightLineSpace(float dashedHighlightLineSpace) {
        this.dashedHighlightLineSpace = dashedHighlightLineSpace;
    }

    public float getDashedHighlightLinePhase() {
        return dashedHighlightLinePhase;
    }

    public void setDashedHighlightLinePhase(float dashedHighlightLinePhase) {
        this.dashedHighlightLinePhase = dashedHighlightLinePhase;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(String circleColor) {
        this.circleColor = circleColor;
    }

    /**
     * Reads drawCircleHole, which is declared at the end of the class. Java allows a field to be
     * declared after the methods that use it.
     */
    public boolean isDrawCircleHole() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public String getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(String circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    /**
     * The field is public like the others and starts false. Keeping it near the other boolean
     * fields would not change behaviour.
     */
    public boolean drawCircleHole;
}
