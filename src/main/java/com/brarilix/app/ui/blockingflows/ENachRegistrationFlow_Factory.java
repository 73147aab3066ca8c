/*
 * Supplies ENachRegistrationFlow objects: get() builds a new flow with its no-argument
 * constructor, then writes the activity, user-file record and registration-data processor into it
 * through the static setters of ENachRegistrationFlow_MembersInjector. Each get() calls every
 * provider once, in that order.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewprocessor.EnachRegistrationDataProcessor;

import javax.inject.Provider;

public final class ENachRegistrationFlow_Factory implements Provider<ENachRegistrationFlow> {
  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  private final Provider<EnachRegistrationDataProcessor> enachRegistrationDataProcessorProvider;

  public ENachRegistrationFlow_Factory(Provider<TabActivity> tabActivityProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<EnachRegistrationDataProcessor> enachRegistrationDataProcessorProvider) {
    this.tabActivityProvider = tabActivityProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
    this.enachRegistrationDataProcessorProvider = enachRegistrationDataProcessorProvider;
  }

  @Override
  public ENachRegistrationFlow get() {
    // The flow's constructor runs before any field is set, so it cannot use these dependencies.
    ENachRegistrationFlow instance = newInstance();
    ENachRegistrationFlow_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    ENachRegistrationFlow_MembersInjector.injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
    ENachRegistrationFlow_MembersInjector.injectEnachRegistrationDataProcessor(instance, enachRegistrationDataProcessorProvider.get());
    return instance;
  }

  public static ENachRegistrationFlow_Factory create(
      Provider<TabActivity> tabActivityProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<EnachRegistrationDataProcessor> enachRegistrationDataProcessorProvider) {
    // Only stores the three providers; nothing is resolved until get() is called.
    return new ENachRegistrationFlow_Factory(tabActivityProvider, mUserFileActiveRecordProvider, enachRegistrationDataProcessorProvider);
  }

  /**
   * Returns a flow with all three injected fields still null.
   */
  public static ENachRegistrationFlow newInstance() {
    return new ENachRegistrationFlow();
  }
}
