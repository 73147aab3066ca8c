/*
 * After a failed payment response, closes the waiting dialog and shows the generic error toast on
 * the tab activity.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.DefaultActionUpdaterKt;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;

import in.rebase.app.R;

public final class ShowErrorTask implements Runnable {

    public ShowErrorTask(final ActionUtilities.RazorPayResponseListener listener, final TabActivity activity) {
        super();
        this.listener = listener;
        this.activity = activity;
    }

    public final ActionUtilities.RazorPayResponseListener listener;
    public final TabActivity activity;

    @Override
    public final void run() {
        TabActivity mTabActivity = this.activity;

        // Nothing is done when the activity is null or destroyed, because the toast text is read
        // from that activity's resources.
        if (mTabActivity == null || mTabActivity.isDestroyed()) {
            return;
        }
        listener.actionUtilities.hideWaitingDial();
        DefaultActionUpdaterKt.showToast(mTabActivity.getResources().getString(R.string.some_error_occurred), mTabActivity);
    }
}
