/*
 * Gives flows access to the hosting activity and to the loan view models they consult.
 * GamificationFlowHandler implements it by returning its injected instances.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.app.ui.viewmodel.UserLoanProductRequirementModel;

public interface GamificationDataProvider {
    LoanProductListModel getLoanProductListModel();

    CurrentLoanModel getCurrentLoanModel();

    TabActivity getActivity();

    UserLoanProductRequirementModel getUserLoanProductRequirementModel();
}
