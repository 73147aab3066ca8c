/*
 * Runnable that asks the action utilities for a Razorpay request using a stored URL, the web
 * interface's context and a tab activity.
 */
package app.ui.dynamic.listener;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.WebAppInterface;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;

public final class RazorPayRequestRunnable implements Runnable {
    public final WebAppInterface webInterface;
    public final ActionUtilities utilities;
    public final String url;
    public final TabActivity activity;
    public RazorPayRequestRunnable(WebAppInterface weInterface, ActionUtilities actionUtilities, String url, TabActivity activity) {
        this.webInterface = weInterface;
        this.utilities = actionUtilities;
        this.url = url;
        this.activity = activity;
    }
    @Override
    public final void run() {
        // The context is read from the web interface when the runnable runs, not at construction.
        // The second argument is always null here.
        this.utilities.getRequestForRazorPay(this.url, null, this.webInterface.mContext, this.activity);
    }
}
