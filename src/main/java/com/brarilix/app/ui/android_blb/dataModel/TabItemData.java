package com.brarilix.app.ui.android_blb.dataModel;

/**
 * One tab of a TAB_LAYOUT: its label and the component shown while it is selected.
 */
public class TabItemData extends ViewData {

    private String text;
    private ViewData view;

    public String getText() {
        return text;
    }

    public ViewData getView() {
        return view;
    }
}
