/*
 * Exposes the BaseApplication returned by ApplicationModule.provideBaseApplication through the
 * Provider interface, with no upstream inputs.
 */
package com.brarilix.app.di.modules;

import in.rebase.app.BaseApplication;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBaseApplicationFactory implements Provider {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBaseApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return provideBaseApplication(module);
  }

  public static ApplicationModule_ProvideBaseApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBaseApplicationFactory(module);
  }

  public static BaseApplication provideBaseApplication(ApplicationModule instance) {
    // The module is called again on every get(), and a null return throws NullPointerException
    // whose message says the provider method may not return null.
    return Objects.requireNonNull(instance.provideBaseApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
