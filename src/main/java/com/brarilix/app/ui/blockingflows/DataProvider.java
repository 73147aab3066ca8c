/*
 * Declares read access to the three view models, the TabActivity and the client configuration
 * record, so callers can fetch this shared state through one object without knowing the
 * implementing class.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.BankAccountDetailModel;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;

public interface DataProvider {
    BankAccountDetailModel getBankAccountDetailModel();
    ProfileDetailModel getProfileDetailModel();
    CurrentLoanModel getCurrentLoanModel();
    TabActivity getActivity();
    ClientConfigurationActiveRecord getClientConfigurationActiveRecord();
}
