/*
 * Dagger member injection for FormHandler. injectMembers fills the public mEventBus field of an
 * existing instance from the provider. The static injectMEventBus does the same assignment and is
 * what the factory calls. No other FormHandler field is set here.
 */
package com.brarilix.app.ui.view;

import com.brarilix.app.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormHandler_MembersInjector implements MembersInjector<FormHandler> {
  private final Provider<EventBus> mEventBusProvider;

  public FormHandler_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<FormHandler> create(Provider<EventBus> mEventBusProvider) {
    return new FormHandler_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(FormHandler instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(FormHandler instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
