/*
 * Holds a scroll view's orientation and fill-viewport flag.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class ScrollViewData extends ViewData {
    public String orientation;
    public boolean fillViewPort;

    /**
     * Null reads as "1", the same default LinearLayoutData uses, and the field itself stays null.
     */
    public String getOrientation() {
        return orientation == null ? "1" : orientation;
    }

    public boolean isFillViewPort() {
        return fillViewPort;
    }

    public ScrollViewData setFillViewPort(boolean fillViewPort) {
        this.fillViewPort = fillViewPort;
        return this;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
