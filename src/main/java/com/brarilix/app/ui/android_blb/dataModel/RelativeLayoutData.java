package com.brarilix.app.ui.android_blb.dataModel;

import com.brarilix.app.ui.android_blb.dataModel.uimodel.RelativeLayoutParams;

/**
 * Holds the rule ({verb, subject}) that places this layout inside a parent RelativeLayout. The
 * getter hands out that same object, so edits to it are shared.
 */
public class RelativeLayoutData extends ViewGroupData {
   public RelativeLayoutParams params;

    public RelativeLayoutParams getParams() {
        return params;
    }

    public void setParams(RelativeLayoutParams params) {
        this.params = params;
    }
}
