package app.ui.gamification.popup;

import android.view.View;

import com.brarilix.app.ui.view.GamificationRewardPopUp;

/**
 * Close icon of the reward popup.
 */
public final class RewardDismissClickListener implements View.OnClickListener {
    public final GamificationRewardPopUp popUp;

    public RewardDismissClickListener(GamificationRewardPopUp popUp) {
        this.popUp = popUp;
    }

    @Override
    public final void onClick(View view) {
        popUp.close();
    }
}
