/*
 * Supplies InstalledAppBatchProperty values by passing the SharedPreferences from its provider to
 * ApplicationModule's method. The static helper throws NullPointerException if that method returns
 * null.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.userdata.newFlow.batchProperties.InstalledAppBatchProperty;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesInstalledAppBatchPropertyFactory implements Provider<InstalledAppBatchProperty> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvidesInstalledAppBatchPropertyFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InstalledAppBatchProperty get() {
    // The preferences provider is asked on every call, and nothing is cached in this factory.
    return providesInstalledAppBatchProperty(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvidesInstalledAppBatchPropertyFactory create(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvidesInstalledAppBatchPropertyFactory(module, sharedPreferencesProvider);
  }

  public static InstalledAppBatchProperty providesInstalledAppBatchProperty(
      ApplicationModule instance, SharedPreferences sharedPreferences) {
    // The check means get() either returns a non-null property or throws; there is no third
    // outcome.
    return Objects.requireNonNull(instance.providesInstalledAppBatchProperty(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
