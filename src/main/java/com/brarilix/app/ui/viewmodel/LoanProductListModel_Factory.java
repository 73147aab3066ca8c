/*
 * Supplies wired LoanProductListModel instances for dependency injection. get creates a model with
 * the no-argument constructor, injects the event bus through the base view model's injector, then
 * injects the six model fields, each fetched from its own Provider. Every get call yields a new
 * model and queries each provider once. init is not called here, so the model holds no data until
 * its owner calls init.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanProductActiveRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.interactor.UserLoanProductActiveRecord;

import javax.inject.Provider;

public final class LoanProductListModel_Factory implements Provider<LoanProductListModel> {
  /**
   * One Provider per injected dependency, queried only when get runs.
   */
  private final Provider<EventBus> mEventBusProvider;
  private final Provider<UserLoanProductActiveRecord> mUserLoanProductActiveRecordProvider;
  private final Provider<UserCreditDataActiveRecord> mUserCreditDataActiveRecordProvider;
  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;
  private final Provider<LoanProductActiveRecord> mLoanProductActiveRecordProvider;

  public LoanProductListModel_Factory(
      Provider<EventBus> mEventBusProvider,
      Provider<UserLoanProductActiveRecord> mUserLoanProductActiveRecordProvider,
      Provider<UserCreditDataActiveRecord> mUserCreditDataActiveRecordProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<LoanProductActiveRecord> mLoanProductActiveRecordProvider) {
      this.mEventBusProvider = mEventBusProvider;
      this.mUserLoanProductActiveRecordProvider = mUserLoanProductActiveRecordProvider;
      this.mUserCreditDataActiveRecordProvider = mUserCreditDataActiveRecordProvider;
      this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
      this.mSharedPreferencesProvider = mSharedPreferencesProvider;
      this.mClientConfigProvider = mClientConfigProvider;
      this.mLoanProductActiveRecordProvider = mLoanProductActiveRecordProvider;
  }

  @Override
  public LoanProductListModel get() {
    LoanProductListModel instance = newInstance();
    // The event bus field belongs to the base view model, so it is set through that class's
    // injector.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    LoanProductListModel_MembersInjector.injectMUserLoanProductActiveRecord(instance, mUserLoanProductActiveRecordProvider.get());
    LoanProductListModel_MembersInjector.injectMUserCreditDataActiveRecord(instance, mUserCreditDataActiveRecordProvider.get());
    LoanProductListModel_MembersInjector.injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    LoanProductListModel_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    LoanProductListModel_MembersInjector.injectMClientConfig(instance, mClientConfigProvider.get());
    LoanProductListModel_MembersInjector.injectMLoanProductActiveRecord(instance, mLoanProductActiveRecordProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static LoanProductListModel_Factory create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserLoanProductActiveRecord> mUserLoanProductActiveRecordProvider,
      Provider<UserCreditDataActiveRecord> mUserCreditDataActiveRecordProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<LoanProductActiveRecord> mLoanProductActiveRecordProvider) {
    return new LoanProductListModel_Factory(mEventBusProvider, mUserLoanProductActiveRecordProvider, mUserCreditDataActiveRecordProvider, mLoanActiveRecordProvider, mSharedPreferencesProvider, mClientConfigProvider, mLoanProductActiveRecordProvider);
  }

  /**
   * Builds a model with no dependencies set; the fields must be injected before init, which reads
   * mClientConfig, mUserLoanProductActiveRecord and the other injected fields.
   */
  public static LoanProductListModel newInstance() {
    return new LoanProductListModel();
  }
}
