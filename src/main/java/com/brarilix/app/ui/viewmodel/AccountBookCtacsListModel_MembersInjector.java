/*
 * Fills the injectable fields of an already constructed AccountBookCtacsListModel. The
 * BaseViewModel event bus goes through its own injector, then tabActivity is assigned directly.
 * The static injectTabActivity performs that second step alone and is what the factory calls.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.activity.TabActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBookCtacsListModel_MembersInjector implements MembersInjector<AccountBookCtacsListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<TabActivity> tabActivityProvider;

  public AccountBookCtacsListModel_MembersInjector(
      Provider<EventBus> mEventBusProvider, Provider<TabActivity> tabActivityProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.tabActivityProvider = tabActivityProvider;
  }

  @Override
  public void injectMembers(AccountBookCtacsListModel instance) {
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    // The provider is asked again on each injectMembers call, so whether models share one
    // TabActivity depends on how that provider is bound.
    instance.tabActivity = tabActivityProvider.get();
  }

  public static MembersInjector<AccountBookCtacsListModel> create(
      Provider<EventBus> mEventBusProvider, Provider<TabActivity> tabActivityProvider) {
    return new AccountBookCtacsListModel_MembersInjector(mEventBusProvider, tabActivityProvider);
  }

  public static void injectTabActivity(
      AccountBookCtacsListModel instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }
}
