/*
 * Holds a seek bar's selected index and its items, which are kept as one string.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class SeekBarData extends ViewData {

    /**
     * Starts at 0, and the setter stores it without checking it against the items.
     */
    public int index;
    public String seekBarItems;

    public int getIndex() {
        return index;
    }

    public String getSeekBarItems() {
        return seekBarItems;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSeekBarItems(String seekBarItems) {
        this.seekBarItems = seekBarItems;
    }
}
