package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.userdata.newFlow.batchProperties.DeviceBatchProperty;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for DeviceBatchProperty. The SharedPreferences provider is queried only inside get(),
 * never at construction.
 */
public final class ApplicationModule_ProvidesDeviceBatchPropertyFactory implements Provider<DeviceBatchProperty> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvidesDeviceBatchPropertyFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceBatchProperty get() {
    return providesDeviceBatchProperty(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvidesDeviceBatchPropertyFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvidesDeviceBatchPropertyFactory(module, sharedPreferencesProvider);
  }

  /**
   * The module method must not return null. requireNonNull turns a null into NullPointerException
   * with the message below.
   */
  public static DeviceBatchProperty providesDeviceBatchProperty(ApplicationModule instance,
      SharedPreferences sharedPreferences) {
    return Objects.requireNonNull(instance.providesDeviceBatchProperty(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
