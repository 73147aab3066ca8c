/*
 * Builds a BankAccountDetailModel on each get(). It passes a profile model from its provider to
 * the constructor, then sets the event bus and the account record, preferences and user file
 * fields. The constructor argument is used at once, because the constructor creates that profile
 * model, while the other fields are set only after construction. The returned model has not had
 * create() called, so init has not loaded the account yet.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankAccountActiveRecord;

import javax.inject.Provider;

public final class BankAccountDetailModel_Factory implements Provider<BankAccountDetailModel> {
  private final Provider<ProfileDetailModel> profileDetailModelProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<UserFileModel> mUserFileModelProvider;

  public BankAccountDetailModel_Factory(
      Provider<ProfileDetailModel> profileDetailModelProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<UserFileModel> mUserFileModelProvider) {
    this.profileDetailModelProvider = profileDetailModelProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mBankAccountActiveRecordProvider = mBankAccountActiveRecordProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mUserFileModelProvider = mUserFileModelProvider;
  }

  @Override
  public BankAccountDetailModel get() {
    // The profile provider is asked once per get(); whether that gives a new profile model depends
    // on its binding.
    BankAccountDetailModel instance = new BankAccountDetailModel(profileDetailModelProvider.get());
    // The event bus goes first, through the base injector, because the base create() registers on
    // it.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BankAccountDetailModel_MembersInjector.injectMBankAccountActiveRecord(
        instance, mBankAccountActiveRecordProvider.get());
    BankAccountDetailModel_MembersInjector.injectMSharedPreferences(
        instance, mSharedPreferencesProvider.get());
    BankAccountDetailModel_MembersInjector.injectMUserFileModel(
        instance, mUserFileModelProvider.get());
    // The caller still has to call create(), which runs init and reads the injected account
    // record.
    return instance;
  }

  public static BankAccountDetailModel_Factory create(
      Provider<ProfileDetailModel> profileDetailModelProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<UserFileModel> mUserFileModelProvider) {
    return new BankAccountDetailModel_Factory(profileDetailModelProvider, mEventBusProvider, mBankAccountActiveRecordProvider, mSharedPreferencesProvider, mUserFileModelProvider);
  }
/**
 * Builds a model with no fields injected; use BankAccountDetailModel_MembersInjector before
 * create(), or the event bus and account record are null.
 */
public static BankAccountDetailModel newInstance(ProfileDetailModel profileDetailModel){
  return new BankAccountDetailModel(profileDetailModel);
}
}
