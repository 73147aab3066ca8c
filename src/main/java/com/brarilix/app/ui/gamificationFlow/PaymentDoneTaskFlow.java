/*
 * Drives the gamification task shown after a payment. Its button is offered only when the current
 * loan is disbursed, its texts come from the task's help JSON, and the button redirects
 * TabActivity to the current loan page. task and mGamificationDataProvider are inherited from
 * BaseGamificationFlow and must be set before these methods run.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.viewmodel.LoanDetailModel;
import com.brarilix.common.LoanStatus;

import in.rebase.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDoneTaskFlow extends BaseGamificationFlow {

    @Override
    public boolean canShowPositiveButton() {
        LoanDetailModel loanDetailModel = mGamificationDataProvider.getCurrentLoanModel();
        // The record null check stops a loan with no record from throwing, and any status other
        // than DISBURSED hides the button.
        return (loanDetailModel.getRecord() != null && loanDetailModel.getRecord().getStatus() == LoanStatus.DISBURSED);
    }

    @Override
    public String messageBuilder(String key) {
        String message = "";
        try {
            // Help text that is not valid JSON is caught and logged, so the method returns an
            // empty string, as it also does when the key is absent.
            JSONObject helpJson = new JSONObject(task.getHelp());
            if (helpJson.has(key)) message = helpJson.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    public void openRelativeFragment() {
        TabActivity activity =  mGamificationDataProvider.getActivity();
        activity.getDynamicViewHelper().urlRedirection(activity,
                new UrlRedirectionParam("app://reward/native/botNavPos=Loans", "/frag/current_loan"));
    }

    @Override
    public int getPositiveButtonText() {
        return R.string.go_to_current_loan;
    }
}
