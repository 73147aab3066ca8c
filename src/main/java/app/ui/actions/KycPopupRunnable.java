/*
 * A task that hides the action dialog and then runs three navigation steps through the listener's
 * click utilities. It opens the KYC details popup as a dynamic dialog, closes the tab activity's
 * current sub fragment, and opens the current loan screen under the Loans bottom navigation
 * position.
 */
package app.ui.actions;

import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.ClickUtilities;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

public final class KycPopupRunnable implements Runnable {
    public final ClickUtilities.KycResponseListener clickListener;
    public final ActionUtilities actionUtilities;

    public KycPopupRunnable(ClickUtilities.KycResponseListener clickListener, ActionUtilities actionUtilities) {
        this.clickListener = clickListener;
        this.actionUtilities = actionUtilities;
    }

    @Override
    public final void run() {
        ClickUtilities.KycResponseListener listener = clickListener;
        // The dialog is hidden before any redirection starts.
        actionUtilities.hideDialog();
        // Show the KYC details popup, close the current sub fragment and open the current loan screen.
        listener.clickUtilities.dynamicViewHelper.urlRedirection(listener.clickUtilities.dynamicViewHelper.getTabActivity(listener.clickUtilities.context), "app://dynamic_dialog/dialog/", "/frag/kyc_details_popup", null, null, null, null, null);
        // The tab activity is looked up again here and is not null-checked, so a null result
        // throws a NullPointerException before the loan screen opens.
        listener.clickUtilities.dynamicViewHelper.getTabActivity(listener.clickUtilities.context).closeCurrentSubFragment();
        // Unlike the popup call, this redirection takes the plain context and a
        // UrlRedirectionParam instead of the tab activity.
        listener.clickUtilities.dynamicViewHelper.urlRedirection(listener.clickUtilities.context, new UrlRedirectionParam("app://reward/native/botNavPos=Loans", "/frag/current_loan"));
    }
}
