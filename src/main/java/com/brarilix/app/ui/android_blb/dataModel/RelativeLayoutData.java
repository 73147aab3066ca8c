package com.brarilix.app.ui.android_blb.dataModel;

import android.widget.RelativeLayout;

/**
 * Holds a live RelativeLayout.LayoutParams. The getter hands out that same object, so edits to it
 * are shared.
 */
public class RelativeLayoutData extends ViewGroupData {
   public RelativeLayout.LayoutParams params;

    public RelativeLayout.LayoutParams getParams() {
        return params;
    }

    public void setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
    }
}
