/*
 * Supplies GPSTurnOnFlow objects: get() calls the two-argument constructor with the shared
 * preferences and an activity from tabActivityProvider. It then sets the activity, event bus and
 * client configuration record through GPSTurnOnFlow_MembersInjector. The activity comes from two
 * separate providers, one for the constructor and one for the field.
 */
package com.brarilix.app.ui.blockingflows;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;

import javax.inject.Provider;

public final class GPSTurnOnFlow_Factory implements Provider<GPSTurnOnFlow> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<TabActivity> mActivityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  public GPSTurnOnFlow_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TabActivity> tabActivityProvider, Provider<TabActivity> mActivityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tabActivityProvider = tabActivityProvider;
    this.mActivityProvider = mActivityProvider;
    this.eventBusProvider = eventBusProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
  }

  @Override
  public GPSTurnOnFlow get() {
    // The constructor binds the location manager and the destroy observer to this activity; the
    // mActivity written on the next line replaces only the field used by later calls.
    GPSTurnOnFlow instance = newInstance(sharedPreferencesProvider.get(), tabActivityProvider.get());
    GPSTurnOnFlow_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    // Until these two lines run, eventBus and clientConfigurationActiveRecord are null, and
    // onLocationChanged reads the configuration record.
    GPSTurnOnFlow_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    GPSTurnOnFlow_MembersInjector.injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    return instance;
  }

  public static GPSTurnOnFlow_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<TabActivity> mActivityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    return new GPSTurnOnFlow_Factory(sharedPreferencesProvider, tabActivityProvider, mActivityProvider, eventBusProvider, clientConfigurationActiveRecordProvider);
  }

  /**
   * Builds a flow whose eventBus and clientConfigurationActiveRecord are still null.
   */
  public static GPSTurnOnFlow newInstance(SharedPreferences mSharedPreferences,
      TabActivity mActivity) {
    return new GPSTurnOnFlow(mSharedPreferences, mActivity);
  }
}
