/*
 * Sets the event bus field shared by every view model. The other injectors and factories call the
 * static injectMEventBus first, before setting their own fields. injectMembers reads the provider
 * once per call.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<EventBus> mEventBusProvider;

  public BaseViewModel_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<EventBus> mEventBusProvider) {
    return new BaseViewModel_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(BaseViewModel instance, EventBus mEventBus) {
    // A null bus is stored as it is and fails at create(), which registers on it.
    instance.mEventBus = mEventBus;
  }
}
