/*
 * Dagger MembersInjector for GenericFragment: it stores four providers and, in injectMembers,
 * fetches a value from each and assigns it to the matching public field. Each static injectX
 * method sets one field directly and can be used alone, and the InjectedFieldSignature on it names
 * the field written. Values are assigned as returned, without checks.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.view.FormHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GenericFragment_MembersInjector implements MembersInjector<GenericFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Providers are kept uncalled until injectMembers runs.
   */
  public GenericFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mFormHandlerProvider = mFormHandlerProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Static factory passing the four providers unchanged to the constructor.
   */
  public static MembersInjector<GenericFragment> create(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider) {
    return new GenericFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(GenericFragment instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMFormHandler(instance, mFormHandlerProvider.get());
    injectMTabActivity(instance, mTabActivityProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Relies on the target field being public in GenericFragment, as do the other inject methods
   * here.
   */
  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFragment.mEventBus")
  public static void injectMEventBus(GenericFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFragment.mFormHandler")
  public static void injectMFormHandler(GenericFragment instance, FormHandler mFormHandler) {
    instance.mFormHandler = mFormHandler;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFragment.mTabActivity")
  public static void injectMTabActivity(GenericFragment instance, TabActivity mTabActivity) {
    instance.mTabActivity = mTabActivity;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFragment.authManager")
  public static void injectAuthManager(GenericFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
