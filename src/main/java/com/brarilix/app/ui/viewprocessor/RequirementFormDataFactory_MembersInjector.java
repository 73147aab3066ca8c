/*
 * Dagger MembersInjector that sets the five public dependency fields of an existing
 * RequirementFormDataFactory. injectMembers pulls one value from each stored provider in this
 * order: tab activity, client configuration, requirement, user file model and user file record. It
 * passes each value to the matching static setter. The setters are public and static, so the
 * factory provider can inject a new instance without an injector object. The fields are plain
 * assignments, so a later injection overwrites earlier values.
 */
package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.UserFileModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequirementFormDataFactory_MembersInjector implements MembersInjector<RequirementFormDataFactory> {
  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider;

  private final Provider<RequirementActiveRecord> mRequirementActiveRecordProvider;

  private final Provider<UserFileModel> mUserFileModelProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  public RequirementFormDataFactory_MembersInjector(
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

  /**
   * Returns the injector typed as MembersInjector; the providers are stored here, not called.
   */
  public static MembersInjector<RequirementFormDataFactory> create(
      Provider<TabActivity> tabActivityProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider,
      Provider<UserFileModel> mUserFileModelProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    return new RequirementFormDataFactory_MembersInjector(tabActivityProvider, mClientConfigurationActiveRecordProvider, mRequirementActiveRecordProvider, mUserFileModelProvider, mUserFileActiveRecordProvider);
  }

  @Override
  public void injectMembers(RequirementFormDataFactory instance) {
    // Each provider's get() is called once per injectMembers call. Whether it yields a shared or a
    // new object depends on the provider.
    injectTabActivity(instance, tabActivityProvider.get());
    injectMClientConfigurationActiveRecord(instance, mClientConfigurationActiveRecordProvider.get());
    injectMRequirementActiveRecord(instance, mRequirementActiveRecordProvider.get());
    injectMUserFileModel(instance, mUserFileModelProvider.get());
    injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
  }

  /**
   * Assigns directly with no null check. A null tabActivity leaves the field null, and a later
   * ENACH lookup then throws.
   */
  public static void injectTabActivity(RequirementFormDataFactory instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }

  public static void injectMClientConfigurationActiveRecord(
      RequirementFormDataFactory instance,
      ClientConfigurationActiveRecord mClientConfigurationActiveRecord) {
    instance.mClientConfigurationActiveRecord = mClientConfigurationActiveRecord;
  }

  public static void injectMRequirementActiveRecord(
      RequirementFormDataFactory instance,
      RequirementActiveRecord mRequirementActiveRecord) {
    instance.mRequirementActiveRecord = mRequirementActiveRecord;
  }

  public static void injectMUserFileModel(
      RequirementFormDataFactory instance,
      UserFileModel mUserFileModel) {
    instance.mUserFileModel = mUserFileModel;
  }

  public static void injectMUserFileActiveRecord(
      RequirementFormDataFactory instance,
      UserFileActiveRecord mUserFileActiveRecord) {
    instance.mUserFileActiveRecord = mUserFileActiveRecord;
  }
}
