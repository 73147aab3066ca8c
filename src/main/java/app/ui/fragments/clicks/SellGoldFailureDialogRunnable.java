/*
 * A task that sets the captured layout as the content of the withdraw fragment's mSuccessDialog.
 * This failure layout goes into the same dialog that the two success runnables fill.
 */
package app.ui.fragments.clicks;

import android.widget.LinearLayout;

import com.brarilix.app.ui.fragment.GoldWithdrawFragment;

public final class SellGoldFailureDialogRunnable implements Runnable {
    public final GoldWithdrawFragment.LithoSellGoldListner listener;
    public final LinearLayout layout;

    public SellGoldFailureDialogRunnable(GoldWithdrawFragment.LithoSellGoldListner listener, LinearLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public final void run() {
        listener.goldWithdrawFragment.mSuccessDialog.setContentView(this.layout);
    }
}
