/*
 * Adds two clipping flags to ViewData for container views; both start true, unlike Java's false
 * default, so clipping stays on unless set off.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class ViewGroupData extends ViewData {
    private boolean clipToPadding = true, clipChildren = true;

    public ViewGroupData() {

    }

    public boolean isClipChildren() {
        return clipChildren;
    }

    public boolean isClipToPadding() {
        return clipToPadding;
    }

    public void setClipChildren(boolean clipChildren) {
        this.clipChildren = clipChildren;
    }

    public void setClipToPadding(boolean clipToPadding) {
        this.clipToPadding = clipToPadding;
    }
}
