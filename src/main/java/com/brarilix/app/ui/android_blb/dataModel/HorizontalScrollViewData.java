/*
 * Adds a scroll-bar switch and a layout direction to the view-group settings of a horizontal
 * scroll view.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class HorizontalScrollViewData extends ViewGroupData {

    public Boolean disableScrollBar;
    /**
     * A primitive int, so an unset direction reads as 0, the value of LinearLayout.HORIZONTAL,
     * unlike ExpandableViewData, which falls back to VERTICAL.
     */
    public int layoutDirection;

    /**
     * Null is read as false, so the scroll bar stays enabled unless set to true.
     */
    public Boolean getDisableScrollBar() {
        return disableScrollBar == null ? false : disableScrollBar;
    }

    public void setDisableScrollBar(Boolean disableScrollBar) {
        this.disableScrollBar = disableScrollBar;
    }

    public int getLayoutDirection() {
        return layoutDirection;
    }

    public void setLayoutDirection(int layoutDirection) {
        this.layoutDirection = layoutDirection;
    }
}
