/*
 * Provider of KYCAndBankFlow objects: get builds a flow with the no-argument constructor, then
 * fills its two injected fields through the members injector's static setters, drawing one value
 * from each provider per call. create is a static shortcut for the constructor.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.ui.viewmodel.UserFileModel;

import javax.inject.Provider;

public final class KYCAndBankFlow_Factory implements Provider<KYCAndBankFlow> {
  private final Provider<UserFileModel> mUserFileModelProvider;

  private final Provider<RequirementActiveRecord> mRequirementActiveRecordProvider;

  public KYCAndBankFlow_Factory(
      Provider<UserFileModel> mUserFileModelProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    this.mUserFileModelProvider = mUserFileModelProvider;
    this.mRequirementActiveRecordProvider = mRequirementActiveRecordProvider;
  }

  @Override
  public KYCAndBankFlow get() {
    // Each get returns a new flow, since nothing is cached here.
    KYCAndBankFlow instance = newInstance();
    // Injection runs after construction, so both fields are still null inside the constructor.
    KYCAndBankFlow_MembersInjector.injectMUserFileModel(instance, mUserFileModelProvider.get());
    KYCAndBankFlow_MembersInjector.injectMRequirementActiveRecord(instance, mRequirementActiveRecordProvider.get());
    return instance;
  }

  public static KYCAndBankFlow_Factory create(
      Provider<UserFileModel> mUserFileModelProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    return new KYCAndBankFlow_Factory(mUserFileModelProvider, mRequirementActiveRecordProvider);
  }

  public static KYCAndBankFlow newInstance() {
    return new KYCAndBankFlow();
  }
}
