package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.net.CustomOkHttpClient;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider that builds CustomOkHttpClient through the module. It keeps no instance, so every get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidesCustomOkHttpClientFactory implements Provider<CustomOkHttpClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesCustomOkHttpClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomOkHttpClient get() {
    return providesCustomOkHttpClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesCustomOkHttpClientFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesCustomOkHttpClientFactory(module, contextProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException with the message below.
   */
  public static CustomOkHttpClient providesCustomOkHttpClient(ApplicationModule instance,
      Context context) {
    return Objects.requireNonNull(instance.providesCustomOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
