/*
 * Bottom sheet dialog that reports itself to the main activity each time it starts, passing its
 * optional dialog name and popup title. A null or empty name or title is ignored, so the field
 * keeps its earlier value, null by default.
 */
package com.fenbelix.core.fragment;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenbelix.core.utils.Utility;

public class GenericBottomSheetDialog extends BottomSheetDialog {
    public String dialogName = null;
    public String popupTitle = null;

    public GenericBottomSheetDialog(Context context) {
        super(context);
    }

    public GenericBottomSheetDialog(Context context, String dialogName) {
        super(context);
        if (dialogName == null || dialogName.isEmpty()) {
            return;
        }
        this.dialogName = dialogName;
    }
    @Override
    public void onStart() {
        super.onStart();
        Utility.getMainActivity(getContext()).onScreenChange(this, this.dialogName, this.popupTitle);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    public void setPopupTitle(String title) {
        if (title == null || title.isEmpty()) {
            return;
        }
        this.popupTitle = title;
    }
}
