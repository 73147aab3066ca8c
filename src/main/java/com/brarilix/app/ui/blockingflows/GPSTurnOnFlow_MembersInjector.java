/*
 * Sets the injected fields of an existing GPSTurnOnFlow: the activity, event bus and client
 * configuration record. injectMembers takes one value from each provider and writes it through the
 * matching static method, which the factory also calls after constructing a flow. The shared
 * preferences arrive only through the constructor and are never set here.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GPSTurnOnFlow_MembersInjector implements MembersInjector<GPSTurnOnFlow> {
  private final Provider<TabActivity> mActivityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  public GPSTurnOnFlow_MembersInjector(Provider<TabActivity> mActivityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    this.mActivityProvider = mActivityProvider;
    this.eventBusProvider = eventBusProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
  }

  public static MembersInjector<GPSTurnOnFlow> create(Provider<TabActivity> mActivityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    return new GPSTurnOnFlow_MembersInjector(mActivityProvider, eventBusProvider, clientConfigurationActiveRecordProvider);
  }

  @Override
  public void injectMembers(GPSTurnOnFlow instance) {
    injectMActivity(instance, mActivityProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
  }

  public static void injectMActivity(GPSTurnOnFlow instance, TabActivity mActivity) {
    // Replaces only the field; the location manager and lifecycle observer set up in the
    // constructor stay tied to the constructor's activity.
    instance.mActivity = mActivity;
  }

  public static void injectEventBus(GPSTurnOnFlow instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectClientConfigurationActiveRecord(GPSTurnOnFlow instance,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    // onLocationChanged reads the read-interval setting from this record, so it has to be set
    // before location updates arrive.
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }
}
