/*
 * Dagger MembersInjector for DropdownSpinnerComponentBuilder: injectMembers takes a
 * SharedPreferences from the provider and assigns it to the builder's public mSharedPreferences
 * field.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropdownSpinnerComponentBuilder_MembersInjector
    implements MembersInjector<DropdownSpinnerComponentBuilder> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DropdownSpinnerComponentBuilder_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DropdownSpinnerComponentBuilder> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new DropdownSpinnerComponentBuilder_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DropdownSpinnerComponentBuilder instance) {
    // The provider is asked once per injected builder, so every builder gets its preferences at
    // injection time.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Static helper that assigns the field directly, for callers that already hold a
   * SharedPreferences.
   */
  public static void injectMSharedPreferences(DropdownSpinnerComponentBuilder instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
