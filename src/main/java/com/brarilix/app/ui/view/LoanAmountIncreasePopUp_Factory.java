/*
 * Builds a fully injected LoanAmountIncreasePopUp on request. It holds one Provider per
 * dependency: two for fields of the DialogFormFragment base class and seven for this popup. Each
 * get() makes a new instance and asks every provider once. It fills the base fields through
 * DialogFormFragment_MembersInjector and the popup's fields through the static setters of
 * LoanAmountIncreasePopUp_MembersInjector. No dependency is requested before get() is called.
 */
package com.brarilix.app.ui.view;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.fragment.DialogFormFragment_MembersInjector;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;

import javax.inject.Provider;

public final class LoanAmountIncreasePopUp_Factory implements Provider<LoanAmountIncreasePopUp> {
  /**
   * The providers keep the same order in the fields, the constructor, create and get(). Swapping
   * two parameters of the same type would not be caught at compile time.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  private final Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<LoanProductListModel> loanProductListModelProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  private final Provider<CurrentLoanModel> mCurrentLoanModelProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency.
   */
  public LoanAmountIncreasePopUp_Factory(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider,
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<LoanProductListModel> loanProductListModelProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<CurrentLoanModel> mCurrentLoanModelProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mFormHandlerProvider = mFormHandlerProvider;
    this.userGamificationTaskLogActiveRecordProvider = userGamificationTaskLogActiveRecordProvider;
    this.tabActivityProvider = tabActivityProvider;
    this.loanProductListModelProvider = loanProductListModelProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
    this.mCurrentLoanModelProvider = mCurrentLoanModelProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
  }

  /**
   * Static entry point that passes its arguments to the constructor unchanged and in the same
   * order.
   */
  public static LoanAmountIncreasePopUp_Factory create(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider,
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<LoanProductListModel> loanProductListModelProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<CurrentLoanModel> mCurrentLoanModelProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    return new LoanAmountIncreasePopUp_Factory(
        mEventBusProvider,
        mFormHandlerProvider,
        userGamificationTaskLogActiveRecordProvider,
        tabActivityProvider,
        loanProductListModelProvider,
        mLoanActiveRecordProvider,
        mCurrentLoanModelProvider,
        dynamicViewHelperProvider,
        clientConfigurationActiveRecordProvider);
  }

  /**
   * Plain construction with every injected field still null. Callers that use it directly must
   * inject the instance before its view is created.
   */
  public static LoanAmountIncreasePopUp newInstance() {
    return new LoanAmountIncreasePopUp();
  }

  @Override
  public LoanAmountIncreasePopUp get() {
    LoanAmountIncreasePopUp instance = newInstance();
    // The two base-class fields are set before the popup's own seven fields, the same order that
    // injectMembers uses.
    DialogFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    DialogFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
    LoanAmountIncreasePopUp_MembersInjector.injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
    LoanAmountIncreasePopUp_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    LoanAmountIncreasePopUp_MembersInjector.injectLoanProductListModel(instance, loanProductListModelProvider.get());
    LoanAmountIncreasePopUp_MembersInjector.injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    LoanAmountIncreasePopUp_MembersInjector.injectMCurrentLoanModel(instance, mCurrentLoanModelProvider.get());
    LoanAmountIncreasePopUp_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    // The instance is returned only after all nine fields are assigned.
    LoanAmountIncreasePopUp_MembersInjector.injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    return instance;
  }
}
