package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.ui.activity.TabActivity;

import javax.inject.Provider;

/**
 * Provider that builds a new ChatAnalyticsWrapper on every get() and sets its TabActivity.
 */
public final class ChatAnalyticsWrapper_Factory implements Provider<ChatAnalyticsWrapper> {
  private final Provider<TabActivity> tabActivityProvider;

  public ChatAnalyticsWrapper_Factory(Provider<TabActivity> tabActivityProvider) {
    this.tabActivityProvider = tabActivityProvider;
  }

  @Override
  public ChatAnalyticsWrapper get() {
    ChatAnalyticsWrapper instance = newInstance();
    ChatAnalyticsWrapper_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    return instance;
  }

  public static ChatAnalyticsWrapper_Factory create(Provider<TabActivity> tabActivityProvider) {
    return new ChatAnalyticsWrapper_Factory(tabActivityProvider);
  }

  public static ChatAnalyticsWrapper newInstance() {
    return new ChatAnalyticsWrapper();
  }
}
