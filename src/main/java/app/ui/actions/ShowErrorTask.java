package app.ui.actions;

import com.moengage.richnotification.internal.DefaultActionUpdaterKt;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities$3;

import in.rebase.app.R;

public final class ShowErrorTask implements Runnable {

    public ShowErrorTask(final ActionUtilities$3 listener, final TabActivity activity) {
        super();
        this.listener = listener;
        this.activity = activity;
    }

    public final ActionUtilities$3 listener;
    public final TabActivity activity;

    @Override
    public final void run() {
        TabActivity mTabActivity = this.activity;

        // Skips all UI work when the activity is null or destroyed, since both the dialog and the
        // message need a live activity.
        if (mTabActivity == null || mTabActivity.isDestroyed()) {
            return;
        }
        // Hides the waiting dialog before the error message appears.
        listener.this$0.hideWaitingDial();
        DefaultActionUpdaterKt.showToast(mTabActivity.getResources().getString(R.string.some_error_occurred), mTabActivity);
    }
}
