/*
 * A task that turns the buy-gold area of the gold detail fragment into a failure notice. It builds
 * a Litho view with a fixed "Sorry!" title, a try-later message and the fragment's earn-coins
 * image. It inflates a gold-styled button labelled Dismiss and puts both views into
 * linearLayoutBuyGold.
 */
package app.ui.fragments.clicks;

import android.view.LayoutInflater;
import android.widget.Button;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.brarilix.app.ui.fragment.GoldDetailFragment;
import com.brarilix.app.ui.specs.gold_rewards.GoldFreeNoBalance;

import in.rebase.app.R;

public final class GoldPurchaseErrorRunnable implements Runnable {
    public final GoldDetailFragment.LithoBuyGoldListner listener;

    public GoldPurchaseErrorRunnable(GoldDetailFragment.LithoBuyGoldListner listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Replace the buy-gold content with an error message and a dismiss button.
        LithoView lithoView = LithoView.create(listener.goldDetailFragment.getContext(), GoldFreeNoBalance.create(new ComponentContext(listener.goldDetailFragment.getContext(), null, null, null)).title("Sorry!").text("Gold could not be purchased, Please try after some time").imageUrl(listener.goldDetailFragment.goldEarnCoinsImg).build());
        // The button is inflated with no parent, so it takes its layout params only when it is
        // added to the container below.
        Button button = (Button) LayoutInflater.from(listener.goldDetailFragment.getContext()).inflate(R.layout.gold_button, null);
        button.setText("Dismiss");
        // The click behaviour comes from DismissClickListener, built on the same buy-gold
        // listener.
        button.setOnClickListener(new GoldDetailFragment.LithoBuyGoldListner.DismissClickListener(listener));
        // Clearing the layout first means the notice replaces whatever it held, and the Litho view
        // is added ahead of the button.
        listener.goldDetailFragment.linearLayoutBuyGold.removeAllViews();
        listener.goldDetailFragment.linearLayoutBuyGold.addView(lithoView);
        listener.goldDetailFragment.linearLayoutBuyGold.addView(button);
    }
}
