package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.notifications.FCMTokenService;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for FCMTokenService. SharedPreferences is obtained only when get() runs, so each call
 * uses what that provider returns at that moment.
 */
public final class ApplicationModule_ProvidesFCMTokenServiceFactory implements Provider<FCMTokenService> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvidesFCMTokenServiceFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FCMTokenService get() {
    return providesFCMTokenService(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvidesFCMTokenServiceFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvidesFCMTokenServiceFactory(module, sharedPreferencesProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static FCMTokenService providesFCMTokenService(ApplicationModule instance,
      SharedPreferences sharedPreferences) {
    return Objects.requireNonNull(instance.providesFCMTokenService(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
