/*
 * Gamification flow for a processing fee discount reward. It takes its texts from the reward's
 * help JSON, and offers its button only when the user's reward balance is high enough and some
 * loan offer is unlocked.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.common.UserLoanProductStatus;

import in.rebase.app.R;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessingFeeDiscountFlow extends BaseGamificationFlow {
    @Inject
    public UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord;
    @Override
    public boolean canShowPositiveButton() {
        if (reward != null) {
            // Example: a total balance of 500 against a max reward of 500 passes this check, and
            // the button then shows if at least one offer has status UNLOCKED. A null reward or an
            // empty offer list gives false.
            if (userGamificationTaskLogActiveRecord.getTotalRewardBalance() >= reward.getMaxReward()) {
                for (LoanProductListModel.LoanOfferItem loanOfferItem : mGamificationDataProvider.getLoanProductListModel().getRecords()) {
                    if (loanOfferItem.status ==  UserLoanProductStatus.UNLOCKED) return true;
                }
            }
        }
        return false;
    }

    @Override
    public String messageBuilder(String key) {
        String message = "";
        try {
            // Reads reward, not task, unlike the other flows. A JSON error is logged and yields an
            // empty string, and so does a missing key.
            JSONObject helpJson = new JSONObject(reward.getHelp());
            if (helpJson.has(key)) message = helpJson.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    public int getPositiveButtonText() {
        return R.string.go_to_loan_offer;
    }

    @Override
    public void openRelativeFragment() {
    }
}
