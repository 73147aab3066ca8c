/*
 * Dagger members injector that fills the tabActivity and mSharedPreferences fields of an already
 * constructed PermissionsFlow. injectMembers asks each provider for one value and passes it to the
 * matching static inject method, which does the plain field write. The static methods can also be
 * called on their own by code that already holds the values.
 */
package com.brarilix.app.ui.blockingflows;

import android.content.SharedPreferences;

import com.brarilix.app.ui.activity.TabActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionsFlow_MembersInjector implements MembersInjector<PermissionsFlow> {
  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public PermissionsFlow_MembersInjector(Provider<TabActivity> tabActivityProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.tabActivityProvider = tabActivityProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<PermissionsFlow> create(
      Provider<TabActivity> tabActivityProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new PermissionsFlow_MembersInjector(tabActivityProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PermissionsFlow instance) {
    // Both providers are asked on every call, so a second injectMembers call overwrites both
    // fields with whatever the providers return then.
    injectTabActivity(instance, tabActivityProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(PermissionsFlow instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectTabActivity(PermissionsFlow instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }
}
