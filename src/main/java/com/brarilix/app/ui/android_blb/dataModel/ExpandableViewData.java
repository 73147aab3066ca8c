/*
 * Adds settings for an expandable list view on top of the shared view settings. These are the
 * items as a Gson JsonArray, single-item expansion, the group indicator and child divider
 * switches, a divider height and a layout direction. Boxed types let null mean unset.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.widget.LinearLayout;

import com.google.gson.JsonArray;

public class ExpandableViewData extends ViewData {

    private JsonArray data;
    private Boolean allowSingleItemExpansion;
    private Boolean disableGroupIndicator;
    private Boolean disableChildDivider;
    /**
     * Kept as Integer so an unset height stays null; turning that null into an int throws
     * NullPointerException.
     */
    private Integer dividerHeight;
    private Integer layoutDirection;

    public JsonArray getData() {
        return data;
    }

    public void setData(JsonArray data) {
        this.data = data;
    }

    /**
     * Returns null when unset; reading it straight into a boolean throws NullPointerException, so
     * check for null first.
     */
    public Boolean getAllowSingleItemExpansion() {
        return allowSingleItemExpansion;
    }

    public void setAllowSingleItemExpansion(Boolean allowSingleItemExpansion) {
        this.allowSingleItemExpansion = allowSingleItemExpansion;
    }

    public Boolean getDisableGroupIndicator() {
        return disableGroupIndicator;
    }

    public void setDisableGroupIndicator(Boolean disableGroupIndicator) {
        this.disableGroupIndicator = disableGroupIndicator;
    }

    public Integer getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(Integer dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public Boolean getDisableChildDivider() {
        return disableChildDivider;
    }

    public void setDisableChildDivider(Boolean disableChildDivider) {
        this.disableChildDivider = disableChildDivider;
    }

    /**
     * Only this getter fills in a default: a null direction becomes LinearLayout.VERTICAL, so
     * callers always get a usable orientation.
     */
    public Integer getLayoutDirection() {
        return layoutDirection == null ? LinearLayout.VERTICAL : layoutDirection;
    }

    public void setLayoutDirection(Integer layoutDirection) {
        this.layoutDirection = layoutDirection;
    }
}
