/*
 * Coordinator, annotated PerActivity, that picks a gamification flow for a reward or a task, makes
 * itself that flow's data provider and shows the flow's dialog. Rewards are routed by reward type,
 * and tasks by the task_name entry of the task's extra JSON. Known names map to injected flow
 * instances, and anything else gets a new DefaultTaskFlow. Both entry points call preInit() first,
 * so the loan product and current loan models are created before any flow reads them.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.db.GamificationReward;
import com.brarilix.app.db.GamificationTask;
import com.brarilix.app.db.UserGamificationTask;
import com.brarilix.app.di.PerActivity;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.app.ui.viewmodel.UserLoanProductRequirementModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@PerActivity
public class GamificationFlowHandler implements GamificationDataProvider {

    /**
     * Injected flows are single objects reused on every selection, so task, reward and dialog
     * state set on one stays until the next init overwrites it.
     */
    @Inject
    public PaymentDoneTaskFlow paymentDoneTaskFlow;
    private List<GamificationFlow> mFlows = new ArrayList<>();
    @Inject
    public BankStatementTaskFlow bankStatementTaskFlow;
    @Inject
    public ProcessingFeeDiscountFlow processingFeeDiscountFlow;
    @Inject
    public ReferralHandler referralHandler;
    @Inject
    public EmandateRegistrationTaskFlow emandateRegistrationTaskFlow;
    @Inject
    public UserReferenceTaskHandler userReferenceTaskHandler;
    /*these model should be init in this handler.*/
    @Inject
    public TabActivity mActivity;
    @Inject
    public CurrentLoanModel currentLoanModel;
    @Inject
    public LoanProductListModel loanProductListModel;
    @Inject
    public UserLoanProductRequirementModel userLoanProductRequirementModel;

    @Inject
    public GamificationFlowHandler() {
    }

    private BaseGamificationFlow getGamificationRewardFlowHandler(GamificationReward reward) {
        String rewardType = reward.getRewardType();
        // Only PROCESSING_FEES_DISCOUNT has a dedicated flow; every other type gets a fresh
        // DefaultTaskFlow.
        switch (rewardType) {
            case "PROCESSING_FEES_DISCOUNT":
                return processingFeeDiscountFlow;
            default:
                return new DefaultTaskFlow();
        }
    }

    private BaseGamificationFlow getGamificationTaskFlowHandler(GamificationTask task) {
        try {
            JSONObject jsonObject = new JSONObject(task.getExtra());
            if (jsonObject.has("task_name")) {
                // Upper-casing makes the match case-insensitive, so "upload_bank_statement"
                // selects bankStatementTaskFlow. An unknown name falls through to the
                // DefaultTaskFlow below, as do a missing key and malformed JSON.
                switch (jsonObject.getString("task_name").toUpperCase()) {
                    case "PAYMENT_DONE":
                        return paymentDoneTaskFlow;
                    case "UPLOAD_BANK_STATEMENT":
                        return bankStatementTaskFlow;
                    case "REFERRAL":
                        return referralHandler;
                    case "REFERENCE":
                        return userReferenceTaskHandler;
                    case "E_MANDATE_REGISTRATION":
                        return emandateRegistrationTaskFlow;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new DefaultTaskFlow();
    }

    private void preInit(){
        loanProductListModel.create();
        currentLoanModel.create();
    }

    /**
     * A non-null reward wins and the task is ignored. Otherwise the task must be non-null, because
     * its GamificationTask is read for routing and stored on the flow together with the user task.
     */
    public void init(GamificationReward reward, UserGamificationTask task) {
        preInit();
        BaseGamificationFlow flow = null;
        if (reward != null) {
            flow = getGamificationRewardFlowHandler(reward);
            flow.setGamificationReward(reward);
        } else {
            flow = getGamificationTaskFlowHandler(task.getGamificationTask());
            flow.setGamificationTask(task.getGamificationTask());
            flow.setUserGamificationTask(task);
        }
        // The reward or task and the data provider are all set before show(), which builds the
        // dialog from them.
        flow.setDataProvider(this);
        flow.show();
    }

    /**
     * Works like init, but for a bare GamificationTask, so no user task is attached to the chosen
     * flow.
     */
    public void initTask(GamificationReward reward, GamificationTask task) {
        preInit();
        BaseGamificationFlow flow = null;
        if (reward != null) {
            flow = getGamificationRewardFlowHandler(reward);
            flow.setGamificationReward(reward);
        } else {
            flow = getGamificationTaskFlowHandler(task);
            flow.setGamificationTask(task);
        }
        flow.setDataProvider(this);
        flow.show();
    }

    public void destroy() {

    }

    @Override
    public LoanProductListModel getLoanProductListModel() {
        return loanProductListModel;
    }

    @Override
    public CurrentLoanModel getCurrentLoanModel() {
        return currentLoanModel;
    }

    @Override
    public TabActivity getActivity() {
        return mActivity;
    }

    @Override
    public UserLoanProductRequirementModel getUserLoanProductRequirementModel() {
        return userLoanProductRequirementModel;
    }
}
