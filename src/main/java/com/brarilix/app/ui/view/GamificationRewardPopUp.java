/*
 * Dialog showing the reward from the user's most recent gamification task. It reads the last task
 * log and the total reward balance from the injected record. It then fills in the earned and total
 * coin counts and a description, and wires the action button and close icon to the navigate and
 * dismiss listeners. Both injected fields are set by inject through the host activity's
 * UserComponent, and onViewCreated relies on the record being present.
 */
package com.brarilix.app.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarilix.app.db.UserGamificationTask;
import com.brarilix.app.db.UserGamificationTaskLog;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.fragment.DialogSubFragment;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.FormatUtility;

import in.rebase.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import app.ui.gamification.popup.RewardDismissClickListener;
import app.ui.gamification.popup.RewardNavigateClickListener;

public class GamificationRewardPopUp extends DialogSubFragment {

    public TextView earnedCoinValue;
    @Inject
    public TabActivity tabActivity;
    @Inject
    public UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord;
    public final static String TAG = "FullScreenDialog";

    @Override
    public void inject() {
        // Assumes the host activity implements HasComponent for UserComponent. Otherwise this cast
        // throws ClassCastException.
        UserComponent userComponent = ((HasComponent<UserComponent>) getActivity())
                .getComponent();
        userComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view_, Bundle savedInstanceState) {
        super.onViewCreated(view_, savedInstanceState);

        UserGamificationTaskLogRecord userGamificationTaskLogRecord = userGamificationTaskLogActiveRecord.getLastUserGamificationTaskLog();
        // The total balance is shown unchanged in total_coins; the earned amount is not added to
        // it here.
        int previousBalance = userGamificationTaskLogActiveRecord.getTotalRewardBalance();

        earnedCoinValue = view_.findViewById(R.id.earned_coins);
        int rewardEarned = userGamificationTaskLogRecord.getRewardsEarned();
        // Counts are formatted without grouping commas and followed by a trailing space. For
        // example, 1500 is passed as 1500, not 1,500.
        earnedCoinValue.setText(getString(R.string.number_of_coins, FormatUtility.formatLong(rewardEarned, FormatUtility.UINumberFormat.WITHOUT_COMMAS)) + " ");

        TextView totalCoins = view_.findViewById(R.id.total_coins);
        totalCoins.setVisibility(View.VISIBLE);
        totalCoins.setText(getString(R.string.number_of_coins, FormatUtility.formatLong(previousBalance, FormatUtility.UINumberFormat.WITHOUT_COMMAS)) + " ");

        TextView desc = view_.findViewById(R.id.desc);
        try {
            // The record is cast to UserGamificationTaskLog to reach its task, and the task's
            // extra string is parsed as JSON. If it has a task_small_desc entry, that becomes the
            // description; otherwise the payment_successful string is used. Malformed JSON leaves
            // the description untouched and only prints the stack trace.
            UserGamificationTask userGamificationTask = ((UserGamificationTaskLog)userGamificationTaskLogRecord).getUserGamificationTask();
            JSONObject extra = new JSONObject(userGamificationTask.getGamificationTask().getExtra());
            if (extra.has("task_small_desc")) {
                desc.setText(extra.getString("task_small_desc"));
            } else {
                desc.setText(getResources().getString(R.string.payment_successful));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        ProtoButton limitIncreaseButton = (ProtoButton) view_.findViewById(R.id.limit_increase_button);
        limitIncreaseButton.setVisibility(View.VISIBLE);
        limitIncreaseButton.setText(R.string.earn_coins);
        // The action button's visibility and label are set here, overriding whatever the layout
        // gives it.
        limitIncreaseButton.setOnClickListener(new RewardNavigateClickListener(this));

        ImageView close = view_.findViewById(R.id.close);
        close.setOnClickListener(new RewardDismissClickListener(this));
    }
}
