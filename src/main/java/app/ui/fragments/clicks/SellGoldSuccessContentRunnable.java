/*
 * A task that sets the captured layout as the content of the withdraw fragment's mSuccessDialog.
 * The dialog is read from the fragment when the task runs, not when it is constructed.
 */
package app.ui.fragments.clicks;

import android.widget.LinearLayout;

import com.brarilix.app.ui.fragment.GoldWithdrawFragment;

public final class SellGoldSuccessContentRunnable implements Runnable {
    public final GoldWithdrawFragment.LithoSellGoldListner listener;
    public final LinearLayout layout;

    public SellGoldSuccessContentRunnable(GoldWithdrawFragment.LithoSellGoldListner listener, LinearLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public final void run() {
        listener.goldWithdrawFragment.mSuccessDialog.setContentView(this.layout);
    }
}
