package app.ui.fragments.clicks;

import android.widget.LinearLayout;

import com.brarilix.app.ui.fragment.GoldWithdrawFragment;

/**
 * Sets the captured layout as mSuccessDialog's content, replacing whatever it showed before.
 */
public final class SellGoldSuccessDialogRunnable implements Runnable {
    public final GoldWithdrawFragment.LithoSellGoldListner listener;
    public final LinearLayout layout;

    public SellGoldSuccessDialogRunnable(GoldWithdrawFragment.LithoSellGoldListner lithoSellGoldListnerLocal, LinearLayout linearLayoutLocal) {
        listener = lithoSellGoldListnerLocal;
        layout = linearLayoutLocal;
    }

    @Override
    public final void run() {
        listener.goldWithdrawFragment.mSuccessDialog.setContentView(this.layout);
    }
}
