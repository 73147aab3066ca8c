/*
 * A task that calls the gold detail fragment's checkBalance with the captured LinearLayout. It
 * differs from GoldRewardBalanceViewRunnable only in holding a LinearLayout instead of a plain
 * View.
 */
package app.ui.fragments.clicks;

import android.widget.LinearLayout;

import com.brarilix.app.ui.fragment.GoldDetailFragment;

public final class GoldRewardBalanceLayoutRunnable implements Runnable {
    public final GoldDetailFragment.LithoGoldRewardListner listener;
    public final LinearLayout layout;

    public GoldRewardBalanceLayoutRunnable(GoldDetailFragment.LithoGoldRewardListner listener, LinearLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public final void run() {
        listener.goldDetailFragment.checkBalance(layout);
    }
}
