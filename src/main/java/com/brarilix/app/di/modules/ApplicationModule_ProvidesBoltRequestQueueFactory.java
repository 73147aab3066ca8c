/*
 * Returns a BoltRequestQueue built by ApplicationModule.providesBoltRequestQueue from the Context
 * that contxtProvider supplies when get runs. The static provide method can be used without a
 * factory instance and performs the same null check.
 */
package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.net.BoltRequestQueue;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesBoltRequestQueueFactory implements Provider<BoltRequestQueue> {
  private final ApplicationModule module;

  private final Provider<Context> contxtProvider;

  public ApplicationModule_ProvidesBoltRequestQueueFactory(ApplicationModule module,
      Provider<Context> contxtProvider) {
    this.module = module;
    this.contxtProvider = contxtProvider;
  }

  @Override
  public BoltRequestQueue get() {
    // Nothing is cached in this class, so each get call returns whatever the module produces on
    // that call.
    return providesBoltRequestQueue(module, contxtProvider.get());
  }

  public static ApplicationModule_ProvidesBoltRequestQueueFactory create(ApplicationModule module,
      Provider<Context> contxtProvider) {
    return new ApplicationModule_ProvidesBoltRequestQueueFactory(module, contxtProvider);
  }

  public static BoltRequestQueue providesBoltRequestQueue(ApplicationModule instance,
      Context contxt) {
    // A null from the module is reported as a NullPointerException with this message.
    return Objects.requireNonNull(instance.providesBoltRequestQueue(contxt), "Cannot return null from a non-@Nullable @Provides method");
  }
}
