/*
 * Dagger Provider that creates a RequirementFormDataFactory and fills its five public dependency
 * fields. Each get() call makes a new factory through the no-argument constructor. It then pulls
 * one value from each provider and assigns it through the static setters of
 * RequirementFormDataFactory_MembersInjector. Every returned factory therefore starts with its own
 * empty cache. The providers are stored as given and are not called until get().
 */
package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.UserFileModel;

import javax.inject.Provider;

public final class RequirementFormDataFactory_Factory implements Provider<RequirementFormDataFactory> {
  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider;

  private final Provider<RequirementActiveRecord> mRequirementActiveRecordProvider;

  private final Provider<UserFileModel> mUserFileModelProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  public RequirementFormDataFactory_Factory(
      Provider<TabActivity> tabActivityProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider,
      Provider<UserFileModel> mUserFileModelProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    this.tabActivityProvider = tabActivityProvider;
    this.mClientConfigurationActiveRecordProvider = mClientConfigurationActiveRecordProvider;
    this.mRequirementActiveRecordProvider = mRequirementActiveRecordProvider;
    this.mUserFileModelProvider = mUserFileModelProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
  }

  @Override
  public RequirementFormDataFactory get() {
    // The factory's constructor runs before any field is set, so it cannot use the injected
    // values.
    RequirementFormDataFactory instance = newInstance();
    RequirementFormDataFactory_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    RequirementFormDataFactory_MembersInjector.injectMClientConfigurationActiveRecord(instance, mClientConfigurationActiveRecordProvider.get());
    RequirementFormDataFactory_MembersInjector.injectMRequirementActiveRecord(instance, mRequirementActiveRecordProvider.get());
    RequirementFormDataFactory_MembersInjector.injectMUserFileModel(instance, mUserFileModelProvider.get());
    RequirementFormDataFactory_MembersInjector.injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
    return instance;
  }

  /**
   * Static helper that does the same as the constructor; no provider is called here.
   */
  public static RequirementFormDataFactory_Factory create(
      Provider<TabActivity> tabActivityProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider,
      Provider<UserFileModel> mUserFileModelProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    return new RequirementFormDataFactory_Factory(tabActivityProvider, mClientConfigurationActiveRecordProvider, mRequirementActiveRecordProvider, mUserFileModelProvider, mUserFileActiveRecordProvider);
  }

  /**
   * Returns a factory with no injection done; tabActivity and the other fields stay null until
   * injected.
   */
  public static RequirementFormDataFactory newInstance() {
    return new RequirementFormDataFactory();
  }
}
