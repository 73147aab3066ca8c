package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.brarilix.app.ui.android_blb.view.DynamicDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A centred message dialog (the app's "FormMessage" screens): the spec is a built-in page, shown
 * as soon as it is loaded; onDismiss runs when it closes.
 */
public class DialogPopup extends DynamicDialog {

    public DialogPopup(Context context) {
        super(context);
    }

    /**
     * spec is the page (a JSON array of components); dataUri and domainUri tell where the page
     * came from, for its actions.
     */
    public void loadContent(String spec, String dataUri, String domainUri, Function0<Unit> onDismiss, boolean cancelable) {
        this.domainUri = domainUri;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setOnDismissListener(dialog -> {
            listener.onDismiss(dialog);
            onDismiss.invoke();
        });
        loadView(spec, dataUri);
        place(Gravity.CENTER);
        show();
    }

    protected void place(int gravity) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }
}
