/*
 * Closes the fallback DynamicDialog of a DialogFromUriTask when back is pressed, reading the
 * task's key, context and helper through outer. For certain keys it also closes the current
 * sub-fragment. After dismissing, it refreshes the sub-fragment now on top if that fragment is a
 * DynamicViewFragment.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;

/**
 * Handles the back key for the fallback dialog opened by DialogFromUriTask.
 */
public class DialogFromUriBackKeyListener implements DialogInterface.OnKeyListener {
    public final DynamicDialog dialog;

    public DialogFromUriBackKeyListener(DialogFromUriTask dialogFromUriTask, DynamicDialog dialog) {
        this.outer = dialogFromUriTask;
        this.dialog = dialog;
    }

    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only a back key that isn't canceled is handled. Every other key returns false, so the
        // dialog processes it as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.isCanceled()) {
            return false;
        }
        // Both the down and up events of one press arrive here. The first dismisses the dialog,
        // and the second finds it hidden and is only consumed.
        if (this.dialog.isShowing()) {
            String tag = outer.helper.TAG;
            // The sub-fragment closes only when key contains "celebration" together with
            // "spinWheel", "subscriptions" or "giftGold".
            if ((outer.key.contains("spinWheel") || outer.key.contains("subscriptions") || outer.key.contains("giftGold")) && outer.key.contains("celebration")) {
                outer.helper.getTabActivity(outer.context).closeCurrentSubFragment();
            }
            this.dialog.dismiss();
            if (outer.helper.tabActivity.getCurrentSubFragment() instanceof DynamicViewFragment) {
                ((DynamicViewFragment) outer.helper.tabActivity.getCurrentSubFragment()).refreshPage();
            }
        }
        // Consuming every back event keeps the dialog's own cancel-on-back from running.
        return true;
    }

    public final DialogFromUriTask outer;

}
