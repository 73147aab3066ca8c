/*
 * Dagger provider for FormHandler. get builds an instance with the no-argument constructor, then
 * sets mEventBus from the EventBus provider through FormHandler_MembersInjector, so each call
 * returns a new handler.
 */
package com.brarilix.app.ui.view;

import com.brarilix.app.events.EventBus;

import javax.inject.Provider;

public final class FormHandler_Factory implements Provider<FormHandler> {
  private final Provider<EventBus> mEventBusProvider;

  public FormHandler_Factory(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public FormHandler get() {
    FormHandler instance = newInstance();
    FormHandler_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    return instance;
  }

  public static FormHandler_Factory create(Provider<EventBus> mEventBusProvider) {
    return new FormHandler_Factory(mEventBusProvider);
  }

  public static FormHandler newInstance() {
    return new FormHandler();
  }
}
