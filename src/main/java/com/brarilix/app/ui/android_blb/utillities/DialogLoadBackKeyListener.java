/*
 * Dismisses a DialogLoadTask's fallback dialog on back, using the task's key, context and helper
 * through outer. Certain keys also close the current sub-fragment first. Afterwards a
 * DynamicViewFragment left on top is refreshed.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;

/**
 * Handles the back key for the fallback dialog opened by DialogLoadTask.
 */
public class DialogLoadBackKeyListener implements DialogInterface.OnKeyListener {
    public DialogLoadBackKeyListener(DialogLoadTask dialogLoadTask, DynamicDialog dynamicDialog) {
        this.outer = dialogLoadTask;
        this.dialog = dynamicDialog;
    }

    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Other keys, and back presses that were canceled, return false, so the dialog handles
        // them itself.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.isCanceled()) {
            return false;
        }
        // A single press delivers both a down and an up event. Only the first finds the dialog
        // showing, and the second is simply consumed.
        if (this.dialog.isShowing()) {
            String tag = outer.helper.TAG;
            // Requires "celebration" in key plus one of "spinWheel", "subscriptions" or
            // "giftGold". Otherwise only the dialog closes.
            if ((outer.key.contains("spinWheel") || outer.key.contains("subscriptions") || outer.key.contains("giftGold")) && outer.key.contains("celebration")) {
                outer.helper.getTabActivity(outer.context).closeCurrentSubFragment();
            }
            this.dialog.dismiss();
            if (outer.helper.tabActivity.getCurrentSubFragment() instanceof DynamicViewFragment) {
                ((DynamicViewFragment) outer.helper.tabActivity.getCurrentSubFragment()).refreshPage();
            }
        }
        // Returning true for every back event stops the dialog's own back handling.
        return true;
    }

    public final DynamicDialog dialog;
    public final DialogLoadTask outer;

}
