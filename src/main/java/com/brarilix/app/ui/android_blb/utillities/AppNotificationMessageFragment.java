package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An in-app message ("Messaging" screens) that drops in at the top of the screen like a
 * notification and goes away by itself after a few seconds.
 */
public class AppNotificationMessageFragment extends DialogPopup {

    private static final long SHOW_MILLIS = 4000L;

    public AppNotificationMessageFragment(Context context) {
        super(context);
    }

    @Override
    public void loadContent(String spec, String dataUri, String domainUri, Function0<Unit> onDismiss, boolean cancelable) {
        super.loadContent(spec, dataUri, domainUri, onDismiss, cancelable);
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        place(Gravity.TOP);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, SHOW_MILLIS);
    }
}
