/*
 * Sets the event bus, account record, shared preferences and user file fields on a
 * BankAccountDetailModel built elsewhere, for example by newInstance. The profile model is not
 * among them because it is a constructor argument. injectMembers reads each of the four providers
 * once per call. The static inject methods each write one field and are shared with the factory.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankAccountActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankAccountDetailModel_MembersInjector implements MembersInjector<BankAccountDetailModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<UserFileModel> mUserFileModelProvider;

  public BankAccountDetailModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<UserFileModel> mUserFileModelProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mBankAccountActiveRecordProvider = mBankAccountActiveRecordProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mUserFileModelProvider = mUserFileModelProvider;
  }

  public static MembersInjector<BankAccountDetailModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<UserFileModel> mUserFileModelProvider) {
    return new BankAccountDetailModel_MembersInjector(mEventBusProvider, mBankAccountActiveRecordProvider, mSharedPreferencesProvider, mUserFileModelProvider);
  }

  @Override
  public void injectMembers(BankAccountDetailModel instance) {
    // Same order as the factory: the bus first, since create() registers on it, then the fields
    // that init and set() read.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMBankAccountActiveRecord(instance, mBankAccountActiveRecordProvider.get());
    // These preferences are where set(File) writes its flag.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMUserFileModel(instance, mUserFileModelProvider.get());
  }

  /**
   * A direct field write with no null check; a null record makes init throw when create() runs.
   */
  public static void injectMBankAccountActiveRecord(BankAccountDetailModel instance, BankAccountActiveRecord mBankAccountActiveRecord) {
    instance.mBankAccountActiveRecord = mBankAccountActiveRecord;
  }

  public static void injectMSharedPreferences(BankAccountDetailModel instance, SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMUserFileModel(BankAccountDetailModel instance, UserFileModel mUserFileModel) {
    instance.mUserFileModel = mUserFileModel;
  }
}
