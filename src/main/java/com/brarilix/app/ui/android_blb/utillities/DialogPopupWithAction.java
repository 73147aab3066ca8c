package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A popup whose page carries buttons ("Popup" screens): it spans the screen width so its action
 * row fits, and closes like DialogPopup.
 */
public class DialogPopupWithAction extends DialogPopup {

    public DialogPopupWithAction(Context context) {
        super(context);
    }

    @Override
    public void loadContent(String spec, String dataUri, String domainUri, Function0<Unit> onDismiss, boolean cancelable) {
        super.loadContent(spec, dataUri, domainUri, onDismiss, cancelable);
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        place(Gravity.CENTER);
    }
}
