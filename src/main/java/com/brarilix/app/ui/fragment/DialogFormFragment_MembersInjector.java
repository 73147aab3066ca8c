/*
 * Sets the injected EventBus and FormHandler fields of a DialogFormFragment. injectMembers calls
 * get() on each stored provider once per call and writes the results through the two static
 * setters. The setters are public and static, so they can set a field without an instance of this
 * class.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.view.FormHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogFormFragment_MembersInjector implements MembersInjector<DialogFormFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  public DialogFormFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mFormHandlerProvider = mFormHandlerProvider;
  }

  public static MembersInjector<DialogFormFragment> create(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider) {
    return new DialogFormFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider);
  }

  @Override
  public void injectMembers(DialogFormFragment instance) {
    // EventBus is written before FormHandler, and each injection fetches a new value from both
    // providers.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMFormHandler(instance, mFormHandlerProvider.get());
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectMEventBus(DialogFormFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMFormHandler(DialogFormFragment instance, FormHandler mFormHandler) {
    instance.mFormHandler = mFormHandler;
  }
}
