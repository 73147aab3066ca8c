/*
 * A task that calls the gold detail fragment's checkBalance with the captured View. It differs
 * from GoldRewardBalanceLayoutRunnable only in holding a plain View instead of a LinearLayout.
 */
package app.ui.fragments.clicks;

import android.view.View;

import com.brarilix.app.ui.fragment.GoldDetailFragment;

public final class GoldRewardBalanceViewRunnable implements Runnable {
    public final GoldDetailFragment.LithoGoldRewardListner listener;
    public final View view;

    public GoldRewardBalanceViewRunnable(GoldDetailFragment.LithoGoldRewardListner listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void run() {
        listener.goldDetailFragment.checkBalance(view);
    }
}
