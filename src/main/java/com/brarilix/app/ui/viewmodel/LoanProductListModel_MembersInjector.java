/*
 * Fills the dependency fields of a LoanProductListModel from seven providers, implementing
 * Dagger's MembersInjector. The providers are captured once at construction, either directly or
 * through create. Each injectMembers call pulls one value from every provider and stores it into
 * the model. The event bus goes through BaseViewModel_MembersInjector, since that field belongs to
 * the base class, while the other six fields use the static inject methods here. Those static
 * methods can also be called on their own to set a single field.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanProductActiveRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.interactor.UserLoanProductActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanProductListModel_MembersInjector implements MembersInjector<LoanProductListModel> {
  /**
   * Each provider field is final and set only by the constructor; a provider is asked for its
   * value only when injectMembers runs, not at construction.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserLoanProductActiveRecord> mUserLoanProductActiveRecordProvider;

  private final Provider<UserCreditDataActiveRecord> mUserCreditDataActiveRecordProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<LoanProductActiveRecord> mLoanProductActiveRecordProvider;

  public LoanProductListModel_MembersInjector(Provider<EventBus> mEventBusProvider,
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

  /**
   * Returns the injector typed as the MembersInjector interface; the arguments pass straight
   * through in constructor order.
   */
  public static MembersInjector<LoanProductListModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserLoanProductActiveRecord> mUserLoanProductActiveRecordProvider,
      Provider<UserCreditDataActiveRecord> mUserCreditDataActiveRecordProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<LoanProductActiveRecord> mLoanProductActiveRecordProvider) {
    return new LoanProductListModel_MembersInjector(mEventBusProvider,
        mUserLoanProductActiveRecordProvider,
        mUserCreditDataActiveRecordProvider,
        mLoanActiveRecordProvider,
        mSharedPreferencesProvider,
        mClientConfigProvider,
        mLoanProductActiveRecordProvider);
  }

  /**
   * Overwrites any values already in these fields, so calling it twice replaces each dependency
   * with a fresh get() result.
   */
  @Override
  public void injectMembers(LoanProductListModel instance) {
    // The base-class event bus is set first, then the six subclass fields in declaration order;
    // each get() happens at injection time, so the model stores whatever instance a provider hands
    // out at that moment.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMUserLoanProductActiveRecord(instance, mUserLoanProductActiveRecordProvider.get());
    injectMUserCreditDataActiveRecord(instance, mUserCreditDataActiveRecordProvider.get());
    injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectMLoanProductActiveRecord(instance, mLoanProductActiveRecordProvider.get());
  }

  /**
   * The static inject methods do a plain field assignment with no null check, so passing null
   * leaves the model's field null; they need the model's fields to be reachable from this package.
   */
  public static void injectMUserLoanProductActiveRecord(LoanProductListModel instance,
      UserLoanProductActiveRecord mUserLoanProductActiveRecord) {
    instance.mUserLoanProductActiveRecord = mUserLoanProductActiveRecord;
  }

  public static void injectMUserCreditDataActiveRecord(LoanProductListModel instance,
      UserCreditDataActiveRecord mUserCreditDataActiveRecord) {
    instance.mUserCreditDataActiveRecord = mUserCreditDataActiveRecord;
  }

  public static void injectMLoanActiveRecord(LoanProductListModel instance,
      LoanActiveRecord mLoanActiveRecord) {
    instance.mLoanActiveRecord = mLoanActiveRecord;
  }

  public static void injectMSharedPreferences(LoanProductListModel instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMClientConfig(LoanProductListModel instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectMLoanProductActiveRecord(LoanProductListModel instance,
      LoanProductActiveRecord mLoanProductActiveRecord) {
    instance.mLoanProductActiveRecord = mLoanProductActiveRecord;
  }
}
