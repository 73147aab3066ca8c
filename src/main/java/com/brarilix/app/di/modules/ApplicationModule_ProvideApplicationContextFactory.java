/*
 * Exposes the Context returned by ApplicationModule.provideApplicationContext through the Provider
 * interface and depends on nothing but the module. The SharedPreferences factory takes a Provider
 * of this same Context type as its input.
 */
package com.brarilix.app.di.modules;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationContextFactory implements Provider {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(ApplicationModule instance) {
    // A null Context from the module raises NullPointerException.
    return Objects.requireNonNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
