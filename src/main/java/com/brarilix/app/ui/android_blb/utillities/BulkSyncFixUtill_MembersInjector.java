/*
 * Sets the single EventBus field of a BulkSyncFixUtill from a javax.inject provider for Dagger
 * injection.
 */
package com.brarilix.app.ui.android_blb.utillities;

import com.brarilix.app.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkSyncFixUtill_MembersInjector implements MembersInjector<BulkSyncFixUtill> {
  private final Provider<EventBus> eventBusProvider;

  public BulkSyncFixUtill_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BulkSyncFixUtill> create(Provider<EventBus> eventBusProvider) {
    return new BulkSyncFixUtill_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(BulkSyncFixUtill instance) {
    // get() runs on every injectMembers call, so each instance receives whatever the binding
    // supplies at that moment, including null if the provider returns it.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(BulkSyncFixUtill instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
