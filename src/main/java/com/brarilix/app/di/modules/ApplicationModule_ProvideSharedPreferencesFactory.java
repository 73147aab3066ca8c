/*
 * Produces SharedPreferences by passing a Context from an upstream provider to
 * ApplicationModule.provideSharedPreferences. The result is the input type of the DaoSession,
 * bank-account and profile active-record factories.
 */
package com.brarilix.app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferencesFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on each call before the module runs, so every get() yields whatever
    // the module returns for that context.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(ApplicationModule instance,
      Context context) {
    // NullPointerException is thrown if the module returns null preferences.
    return Objects.requireNonNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
