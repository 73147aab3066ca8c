package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.ui.activity.TabActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public tabActivity field of ChatAnalyticsWrapper.
 */
public final class ChatAnalyticsWrapper_MembersInjector implements MembersInjector<ChatAnalyticsWrapper> {
  private final Provider<TabActivity> tabActivityProvider;

  public ChatAnalyticsWrapper_MembersInjector(Provider<TabActivity> tabActivityProvider) {
    this.tabActivityProvider = tabActivityProvider;
  }

  public static MembersInjector<ChatAnalyticsWrapper> create(Provider<TabActivity> tabActivityProvider) {
    return new ChatAnalyticsWrapper_MembersInjector(tabActivityProvider);
  }

  @Override
  public void injectMembers(ChatAnalyticsWrapper instance) {
    injectTabActivity(instance, tabActivityProvider.get());
  }

  public static void injectTabActivity(ChatAnalyticsWrapper instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }
}
