/*
 * Holds the settings of a chart as plain fields. These include touch, drag, zoom and scale
 * switches, a solid background color or a list of gradient colors, and viewport offsets on four
 * sides. It also holds X and Y animation values, left axis spacing, grid and description switches,
 * and colors, sizes and limits for the X and Y axes. Primitive fields default to false or 0, so a
 * fresh instance has every switch off. Only the Y axis limits get defaults in their getters, and
 * only four setters return this for chaining.
 */
package com.brarilix.app.ui.android_blb.dataModel.uimodel;

import java.util.List;

public class ChartDataProperties {
  /**
   * This and every other boolean switch start false, and each is stored and read on its own;
   * setting one, such as pinchZoom, changes no other field.
   */
  public  boolean doubleTapToZoomEnabled;
  public  boolean axisLeftEnabled;
  public  boolean axisRightEnabled;
  public  boolean pinchZoom;
  public  String backgroundColor;
    /**
     * Kept apart from backgroundColor; both can be set at once, and nothing here picks one over
     * the other.
     */
    public List<String> backgroundGradientColor;
  /**
   * The four viewport offsets are separate ints, each 0 until set, with no sign or range check.
   */
  public  int viewPortOffsetsBottom;
  public  int viewPortOffsetsTop;
  public  int viewPortOffsetsLeft;
  public  int viewPortOffsetsRight;
  public boolean dragEnabled;
  public boolean scaleEnabled;
  public boolean clickable;
  public boolean touchEnabled;
  /**
   * Both animation values are ints that are stored as given and default to 0.
   */
  public int animateX;
  public int animateY;
  /**
   * Top and bottom space for the left axis, both ints that default to 0 and are stored without
   * checks.
   */
  public  int axisLeftSpaceTop;
  public  int axisLeftSpaceBottom;
  public boolean drawGridBackground;
  public  boolean drawHorizontalGrid;
  /**
   * The field keeps the is prefix, while its setter is setDescriptionEnabled and its getter is
   * isDescriptionEnabled.
   */
  public boolean isDescriptionEnabled;
  public  String yAxisTextColor;
  public  String xAxisLineColor;
  public  String yAxisLineColor;
  public  String yAxisGridColor;
  public  int xAxisLabelCount;
  public  String xAxisTextColor;
  /**
   * Boxed so that null can mean unset; the getters below swap null for a default instead of
   * reading a primitive zero.
   */
  public Float yAxisMaxValue;
  public Float yAxisMinValue;
  public  String xAxisGridColor;
    /**
     * A primitive float, so granularity and text size read 0 until set and, unlike the Y limits,
     * have no fallback.
     */
    public float xAxisGranularity;
    public float xAxisTextSize;
    public boolean xAxisEnabled;

    public int getAnimateX() {
        return animateX;
    }

    public int getAnimateY() {
        return animateY;
    }

    public int getAxisLeftSpaceBottom() {
        return axisLeftSpaceBottom;
    }

    public int getAxisLeftSpaceTop() {
        return axisLeftSpaceTop;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public List<String> getBackgroundGradientColor() {
        return backgroundGradientColor;
    }

    public int getViewPortOffsetsBottom() {
        return viewPortOffsetsBottom;
    }

    public int getViewPortOffsetsLeft() {
        return viewPortOffsetsLeft;
    }

    public int getViewPortOffsetsRight() {
        return viewPortOffsetsRight;
    }

    public int getViewPortOffsetsTop() {
        return viewPortOffsetsTop;
    }

    /**
     * Accessors for the axis fields put a lowercase x or y right after get, set or is, as in
     * getxAxisGranularity, so callers must use these exact names.
     */
    public float getxAxisGranularity() {
        return xAxisGranularity;
    }

    public String getxAxisGridColor() {
        return xAxisGridColor;
    }

    public int getxAxisLabelCount() {
        return xAxisLabelCount;
    }

    public String getxAxisLineColor() {
        return xAxisLineColor;
    }

    public String getxAxisTextColor() {
        return xAxisTextColor;
    }

    public float getxAxisTextSize() {
        return xAxisTextSize;
    }

    public String getyAxisGridColor() {
        return yAxisGridColor;
    }

    public String getyAxisLineColor() {
        return yAxisLineColor;
    }

    public Float getyAxisMaxValue() {
        // A null field yields 900f, but the default is only returned, not stored, so the field
        // stays null. With nothing set, the Y range reads 0 to 900; setting only this value to 50f
        // gives 0 to 50.
        if (yAxisMaxValue == null) {
            return 900f;
        }
        return yAxisMaxValue;
    }

    public Float getyAxisMinValue() {
        // A null field yields 0f, which is not stored. Each limit falls back on its own, so
        // setting only this one, for instance to 1000f, leaves the maximum reading 900.
        if (yAxisMinValue == null) {
            return 0f;
        }
        return yAxisMinValue;
    }

    public String getyAxisTextColor() {
        return yAxisTextColor;
    }

    public boolean isAxisLeftEnabled() {
        return axisLeftEnabled;
    }

    public boolean isAxisRightEnabled() {
        return axisRightEnabled;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isDescriptionEnabled() {
        return isDescriptionEnabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public boolean isDrawGridBackground() {
        return drawGridBackground;
    }

    public boolean isDrawHorizontalGrid() {
        return drawHorizontalGrid;
    }

    public boolean isPinchZoom() {
        return pinchZoom;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public boolean isxAxisEnabled() {
        return xAxisEnabled;
    }

    public void setAnimateX(int animateX) {
        this.animateX = animateX;
    }

    public void setAnimateY(int animateY) {
        this.animateY = animateY;
    }

    public void setAxisLeftEnabled(boolean axisLeftEnabled) {
        this.axisLeftEnabled = axisLeftEnabled;
    }

    public void setAxisLeftSpaceBottom(int axisLeftSpaceBottom) {
        this.axisLeftSpaceBottom = axisLeftSpaceBottom;
    }

    public void setAxisLeftSpaceTop(int axisLeftSpaceTop) {
        this.axisLeftSpaceTop = axisLeftSpaceTop;
    }

    public void setAxisRightEnabled(boolean axisRightEnabled) {
        this.axisRightEnabled = axisRightEnabled;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Returns this, so it can start a chain such as
     * setBackgroundGradientColor(colors).setxAxisLineColor(c). The list reference itself is kept.
     */
    public ChartDataProperties setBackgroundGradientColor(List<String> backgroundGradientColor) {
        this.backgroundGradientColor = backgroundGradientColor;
        return this;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setDescriptionEnabled(boolean isDescriptionEnabled) {
        this.isDescriptionEnabled = isDescriptionEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean doubleTapToZoomEnabled) {
        this.doubleTapToZoomEnabled = doubleTapToZoomEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setDrawHorizontalGrid(boolean drawHorizontalGrid) {
        this.drawHorizontalGrid = drawHorizontalGrid;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setViewPortOffsetsBottom(int viewPortOffsetsBottom) {
        this.viewPortOffsetsBottom = viewPortOffsetsBottom;
    }

    public void setViewPortOffsetsLeft(int viewPortOffsetsLeft) {
        this.viewPortOffsetsLeft = viewPortOffsetsLeft;
    }

    public void setViewPortOffsetsRight(int viewPortOffsetsRight) {
        this.viewPortOffsetsRight = viewPortOffsetsRight;
    }

    public void setViewPortOffsetsTop(int viewPortOffsetsTop) {
        this.viewPortOffsetsTop = viewPortOffsetsTop;
    }

    public void setxAxisEnabled(boolean xAxisEnabled) {
        this.xAxisEnabled = xAxisEnabled;
    }

    public void setxAxisGranularity(float xAxisGranularity) {
        this.xAxisGranularity = xAxisGranularity;
    }

    public void setxAxisGridColor(String xAxisGridColor) {
        this.xAxisGridColor = xAxisGridColor;
    }

    public void setxAxisLabelCount(int xAxisLabelCount) {
        this.xAxisLabelCount = xAxisLabelCount;
    }

    /**
     * One of the four setters that return this; void setters such as setxAxisTextColor cannot sit
     * inside such a chain.
     */
    public ChartDataProperties setxAxisLineColor(String xAxisLineColor) {
        this.xAxisLineColor = xAxisLineColor;
        return this;
    }

    public void setxAxisTextColor(String xAxisTextColor) {
        this.xAxisTextColor = xAxisTextColor;
    }

    public void setxAxisTextSize(float xAxisTextSize) {
        this.xAxisTextSize = xAxisTextSize;
    }

    public void setyAxisGridColor(String yAxisGridColor) {
        this.yAxisGridColor = yAxisGridColor;
    }

    public ChartDataProperties setyAxisLineColor(String yAxisLineColor) {
        this.yAxisLineColor = yAxisLineColor;
        return this;
    }

    /**
     * Returns this like the two line color setters, so the Y text color and both line colors can
     * be set in one chained call.
     */
    public ChartDataProperties setyAxisTextColor(String yAxisTextColor) {
        this.yAxisTextColor = yAxisTextColor;
        return this;
    }
}
