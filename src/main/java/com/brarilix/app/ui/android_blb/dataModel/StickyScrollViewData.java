/*
 * Holds a scroll view's orientation, scroll-change listener string and fill-viewport flag; only
 * orientation gets a default.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class StickyScrollViewData extends ViewData {
    public String orientation;
    public String scrollChangeListener;
    public boolean fillViewPort;


    public boolean isFillViewPort() {
        return fillViewPort;
    }

    /**
     * Returns this so calls can be chained, while the other setters return nothing.
     */
    public StickyScrollViewData setFillViewPort(boolean fillViewPort) {
        this.fillViewPort = fillViewPort;
        return this;
    }

    public String getOrientation() {
        // A null orientation reads as "1" but the field stays null, so a direct field read still
        // sees it as unset.
        if(orientation==null){
            return "1";
        }
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getScrollChangeListener() {
        return scrollChangeListener;
    }

    public void setScrollChangeListener(String scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }
}
