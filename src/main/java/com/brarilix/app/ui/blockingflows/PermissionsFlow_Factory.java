/*
 * Provider of PermissionsFlow objects: each get constructs a new flow and then sets its activity
 * and shared preferences through the members injector's static setters, drawing one value from
 * each provider. create is a static shortcut for the constructor.
 */
package com.brarilix.app.ui.blockingflows;

import android.content.SharedPreferences;

import com.brarilix.app.ui.activity.TabActivity;

import javax.inject.Provider;

public final class PermissionsFlow_Factory implements Provider<PermissionsFlow> {
  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public PermissionsFlow_Factory(Provider<TabActivity> tabActivityProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.tabActivityProvider = tabActivityProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public PermissionsFlow get() {
    // The flow's injected fields are null until the two calls below, and baseViewPagerActivity
    // stays null until isPending runs.
    PermissionsFlow instance = newInstance();
    PermissionsFlow_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    PermissionsFlow_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    return instance;
  }

  public static PermissionsFlow_Factory create(Provider<TabActivity> tabActivityProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new PermissionsFlow_Factory(tabActivityProvider, mSharedPreferencesProvider);
  }

  public static PermissionsFlow newInstance() {
    return new PermissionsFlow();
  }
}
