/*
 * Fills the three injected fields of an existing ENachRegistrationFlow. injectMembers takes one
 * value from each provider and assigns it with the matching static inject method. The factory
 * reuses those static methods after it constructs a flow, so both paths write the same public
 * fields in the same order.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewprocessor.EnachRegistrationDataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ENachRegistrationFlow_MembersInjector implements MembersInjector<ENachRegistrationFlow> {
  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  private final Provider<EnachRegistrationDataProcessor> enachRegistrationDataProcessorProvider;

  public ENachRegistrationFlow_MembersInjector(Provider<TabActivity> tabActivityProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<EnachRegistrationDataProcessor> enachRegistrationDataProcessorProvider) {
    this.tabActivityProvider = tabActivityProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
    this.enachRegistrationDataProcessorProvider = enachRegistrationDataProcessorProvider;
  }

  public static MembersInjector<ENachRegistrationFlow> create(
      Provider<TabActivity> tabActivityProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<EnachRegistrationDataProcessor> enachRegistrationDataProcessorProvider) {
    return new ENachRegistrationFlow_MembersInjector(tabActivityProvider, mUserFileActiveRecordProvider, enachRegistrationDataProcessorProvider);
  }

  @Override
  public void injectMembers(ENachRegistrationFlow instance) {
    // The providers are queried on every call, so injecting the same flow twice may swap in new
    // instances when a provider is not scoped.
    injectTabActivity(instance, tabActivityProvider.get());
    injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
    injectEnachRegistrationDataProcessor(instance, enachRegistrationDataProcessorProvider.get());
  }

  /**
   * Plain field assignment with no checks; a null argument leaves the field null.
   */
  public static void injectTabActivity(ENachRegistrationFlow instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }

  public static void injectMUserFileActiveRecord(ENachRegistrationFlow instance,
      UserFileActiveRecord mUserFileActiveRecord) {
    instance.mUserFileActiveRecord = mUserFileActiveRecord;
  }

  /**
   * canShow uses the processor set here to decide whether registration data exists.
   */
  public static void injectEnachRegistrationDataProcessor(ENachRegistrationFlow instance,
      EnachRegistrationDataProcessor enachRegistrationDataProcessor) {
    instance.enachRegistrationDataProcessor = enachRegistrationDataProcessor;
  }
}
