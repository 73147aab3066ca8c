/*
 * Implements Dagger's MembersInjector for LoanAmountIncreasePopUp, filling the injected fields of
 * an instance that already exists. It keeps the same nine providers as the factory. injectMembers
 * asks each one once per call and assigns the results, first the two DialogFormFragment fields and
 * then the seven fields of the popup. The static inject methods are also called by
 * LoanAmountIncreasePopUp_Factory.get(). Each of them is one direct assignment to a public field
 * and does no checks.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanAmountIncreasePopUp_MembersInjector implements MembersInjector<LoanAmountIncreasePopUp> {
  /**
   * Both base-class providers are passed on to DialogFormFragment_MembersInjector, because those
   * fields belong to the parent fragment.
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
   * Only stores the providers, so no dependency is requested until injectMembers runs.
   */
  public LoanAmountIncreasePopUp_MembersInjector(Provider<EventBus> mEventBusProvider,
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
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<LoanAmountIncreasePopUp> create(
      Provider<EventBus> mEventBusProvider, Provider<FormHandler> mFormHandlerProvider,
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<LoanProductListModel> loanProductListModelProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<CurrentLoanModel> mCurrentLoanModelProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    return new LoanAmountIncreasePopUp_MembersInjector(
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
   * Calling it again asks every provider again and overwrites every field, so the instance ends up
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(LoanAmountIncreasePopUp instance) {
    // The base fields are set first, matching the order in the factory's get().
    DialogFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    DialogFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
    injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
    injectTabActivity(instance, tabActivityProvider.get());
    injectLoanProductListModel(instance, loanProductListModelProvider.get());
    injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    injectMCurrentLoanModel(instance, mCurrentLoanModelProvider.get());
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
  }

  /**
   * Each static setter assigns its argument as given, null included. The field must stay
   * non-private for these direct writes to compile.
   */
  public static void injectUserGamificationTaskLogActiveRecord(
      LoanAmountIncreasePopUp instance,
      UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord) {
    instance.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
  }

  /**
   * tabActivity must be set before a LockedLoanDialog is built, because that dialog's constructor
   * reads it.
   */
  public static void injectTabActivity(LoanAmountIncreasePopUp instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }

  /**
   * onViewCreated and onDestroyView both read this model, so it has to be set before the view
   * exists.
   */
  public static void injectLoanProductListModel(LoanAmountIncreasePopUp instance,
      LoanProductListModel loanProductListModel) {
    instance.loanProductListModel = loanProductListModel;
  }

  public static void injectMLoanActiveRecord(LoanAmountIncreasePopUp instance,
      LoanActiveRecord mLoanActiveRecord) {
    instance.mLoanActiveRecord = mLoanActiveRecord;
  }

  public static void injectMCurrentLoanModel(LoanAmountIncreasePopUp instance,
      CurrentLoanModel mCurrentLoanModel) {
    instance.mCurrentLoanModel = mCurrentLoanModel;
  }

  public static void injectDynamicViewHelper(LoanAmountIncreasePopUp instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }

  /**
   * Assigns the configuration source that shouldGiveLoan reads the cooling period from.
   */
  public static void injectClientConfigurationActiveRecord(LoanAmountIncreasePopUp instance,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }
}
