/*
 * Builds an SmsBatchProperty from SharedPreferences by calling
 * ApplicationModule.providesSmsBatchProperty. The preferences are taken from their provider at
 * each get() call, not when the factory is created, and this class keeps no result between calls.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.userdata.newFlow.batchProperties.SmsBatchProperty;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSmsBatchPropertyFactory implements Provider<SmsBatchProperty> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvidesSmsBatchPropertyFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SmsBatchProperty get() {
    return providesSmsBatchProperty(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvidesSmsBatchPropertyFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvidesSmsBatchPropertyFactory(module, sharedPreferencesProvider);
  }

  public static SmsBatchProperty providesSmsBatchProperty(ApplicationModule instance,
      SharedPreferences sharedPreferences) {
    // A null SmsBatchProperty from the module throws NullPointerException here with this message;
    // null preferences are passed along unchecked.
    return Objects.requireNonNull(instance.providesSmsBatchProperty(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
