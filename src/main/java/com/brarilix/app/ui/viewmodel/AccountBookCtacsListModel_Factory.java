/*
 * Creates AccountBookCtacsListModel instances. get constructs a bare model, then sets the event
 * bus inherited from BaseViewModel and the model's own tabActivity field. It takes one value from
 * each provider on every call.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.activity.TabActivity;

import javax.inject.Provider;

public final class AccountBookCtacsListModel_Factory implements Provider {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<TabActivity> tabActivityProvider;

  public AccountBookCtacsListModel_Factory(
      Provider<EventBus> mEventBusProvider, Provider<TabActivity> tabActivityProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.tabActivityProvider = tabActivityProvider;
  }

  @Override
  public AccountBookCtacsListModel get() {
    AccountBookCtacsListModel instance = newInstance();
    // The base-class field is set before the subclass field, the same order
    // AccountBookCtacsListModel_MembersInjector.injectMembers uses.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    AccountBookCtacsListModel_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    return instance;
  }

  public static AccountBookCtacsListModel_Factory create(
      Provider<EventBus> mEventBusProvider, Provider<TabActivity> tabActivityProvider) {
    return new AccountBookCtacsListModel_Factory(mEventBusProvider, tabActivityProvider);
  }

  /**
   * Plain constructor call that leaves every injected field null.
   */
  public static AccountBookCtacsListModel newInstance() {
    return new AccountBookCtacsListModel();
  }
}
