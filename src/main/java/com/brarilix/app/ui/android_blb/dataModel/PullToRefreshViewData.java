/*
 * Wraps a single child view with the settings of a pull-to-refresh container, namely a header
 * background and an optional fixed refresh time.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class PullToRefreshViewData extends ViewData {
    private ViewData child;
    private CustomBackground headerColor;
    /**
     * Boxed so that null can mean "not set". The getter passes null through without a default.
     */
    private Integer fixedRefreshTime;

    public ViewData getChild() {
        return child;
    }

    public Integer getFixedRefreshTime() {
        return fixedRefreshTime;
    }

    public CustomBackground getHeaderColor() {
        return headerColor;
    }

    public void setChild(ViewData child) {
        this.child = child;
    }

    public void setFixedRefreshTime(Integer fixedRefreshTime) {
        this.fixedRefreshTime = fixedRefreshTime;
    }

    public void setHeaderColor(CustomBackground headerColor) {
        this.headerColor = headerColor;
    }
}
