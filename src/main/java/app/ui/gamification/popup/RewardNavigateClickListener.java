package app.ui.gamification.popup;

import android.view.Menu;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brarilix.app.ui.view.GamificationRewardPopUp;

/**
 * "Earn coins" of the reward popup: closes the popup and opens the Rewards entry of the bottom
 * navigation (the fourth of Home, Loans, Savings, Rewards, More).
 */
public final class RewardNavigateClickListener implements View.OnClickListener {
    public static final int REWARDS_POSITION = 3;

    public final GamificationRewardPopUp popUp;

    public RewardNavigateClickListener(GamificationRewardPopUp popUp) {
        this.popUp = popUp;
    }

    @Override
    public final void onClick(View view) {
        popUp.close();
        BottomNavigationView navigation = popUp.tabActivity.mBottomNavigationView;
        Menu menu = navigation == null ? null : navigation.getMenu();
        if (menu != null && menu.size() > REWARDS_POSITION) {
            navigation.setSelectedItemId(menu.getItem(REWARDS_POSITION).getItemId());
        }
    }
}
