/*
 * Holds a monthly calendar's sub-layouts, header layout, two arrow images and year text as raw
 * Gson JsonObject trees, which are left unparsed here. Every setter returns this, so the fields
 * can be set in one chained expression.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.google.gson.JsonObject;

import java.util.List;

public class MonthlyGenericCalendarData extends ViewGroupData {
    /**
     * Each entry is a separate JSON layout description. The getter returns this same list, so
     * changes made through it are shared with this object.
     */
    public List<JsonObject> layouts;
    public JsonObject headerLayout;
    public JsonObject leftArrowImage;
    public JsonObject rightArrowImage;
    public JsonObject yearText;

    public JsonObject getHeaderLayout() {
        return headerLayout;
    }

    public List<JsonObject> getLayouts() {
        return layouts;
    }

    public JsonObject getLeftArrowImage() {
        return leftArrowImage;
    }

    public JsonObject getRightArrowImage() {
        return rightArrowImage;
    }

    public JsonObject getYearText() {
        return yearText;
    }

    /**
     * Returns this so that calls such as setHeaderLayout(h).setYearText(y) can be chained. The
     * same holds for the other setters here.
     */
    public MonthlyGenericCalendarData setHeaderLayout(JsonObject headerLayout) {
        this.headerLayout = headerLayout;
        return this;
    }

    public MonthlyGenericCalendarData setLayouts(List<JsonObject> layouts) {
        this.layouts = layouts;
        return this;
    }

    public MonthlyGenericCalendarData setLeftArrowImage(JsonObject leftArrowImage) {
        this.leftArrowImage = leftArrowImage;
        return this;
    }

    public MonthlyGenericCalendarData setRightArrowImage(JsonObject rightArrowImage) {
        this.rightArrowImage = rightArrowImage;
        return this;
    }

    public MonthlyGenericCalendarData setYearText(JsonObject yearText) {
        this.yearText = yearText;
        return this;
    }
}
