/*
 * Sets the two public injected fields of an existing KYCAndBankFlow, userFileModel and
 * requirementActiveRecord. injectMembers pulls one value from each provider and passes it to the
 * static setters, which the factory also calls directly after constructing a flow.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.ui.viewmodel.UserFileModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KYCAndBankFlow_MembersInjector implements MembersInjector<KYCAndBankFlow> {
  private final Provider<UserFileModel> mUserFileModelProvider;

  private final Provider<RequirementActiveRecord> mRequirementActiveRecordProvider;

  public KYCAndBankFlow_MembersInjector(
      Provider<UserFileModel> mUserFileModelProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    this.mUserFileModelProvider = mUserFileModelProvider;
    this.mRequirementActiveRecordProvider = mRequirementActiveRecordProvider;
  }

  public static MembersInjector<KYCAndBankFlow> create(
      Provider<UserFileModel> mUserFileModelProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    return new KYCAndBankFlow_MembersInjector(mUserFileModelProvider, mRequirementActiveRecordProvider);
  }

  @Override
  public void injectMembers(KYCAndBankFlow instance) {
    // Each provider's get is called once per injectMembers call, so any scoping or reuse of values
    // is left to the providers.
    injectMUserFileModel(instance, mUserFileModelProvider.get());
    injectMRequirementActiveRecord(instance, mRequirementActiveRecordProvider.get());
  }

  /**
   * The parameter is typed Object and cast, so passing anything other than a KYCAndBankFlow throws
   * ClassCastException.
   */
  public static void injectMUserFileModel(Object instance, UserFileModel mUserFileModel) {
    ((KYCAndBankFlow) instance).userFileModel = mUserFileModel;
  }

  public static void injectMRequirementActiveRecord(
      Object instance, RequirementActiveRecord mRequirementActiveRecord) {
    ((KYCAndBankFlow) instance).requirementActiveRecord = mRequirementActiveRecord;
  }
}
