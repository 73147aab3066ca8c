/*
 * Supplies a BiRequestQueue by handing the Context returned by contxtProvider to
 * ApplicationModule.providesBiRequestQueue. Construction and create only store references. The
 * Context is fetched and the module called on each get.
 */
package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.net.BiRequestQueue;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesBiRequestQueueFactory implements Provider<BiRequestQueue> {
  private final ApplicationModule module;

  private final Provider<Context> contxtProvider;

  public ApplicationModule_ProvidesBiRequestQueueFactory(ApplicationModule module,
      Provider<Context> contxtProvider) {
    this.module = module;
    this.contxtProvider = contxtProvider;
  }

  @Override
  public BiRequestQueue get() {
    return providesBiRequestQueue(module, contxtProvider.get());
  }

  public static ApplicationModule_ProvidesBiRequestQueueFactory create(ApplicationModule module,
      Provider<Context> contxtProvider) {
    return new ApplicationModule_ProvidesBiRequestQueueFactory(module, contxtProvider);
  }

  public static BiRequestQueue providesBiRequestQueue(ApplicationModule instance, Context contxt) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null queue.
    return Objects.requireNonNull(instance.providesBiRequestQueue(contxt), "Cannot return null from a non-@Nullable @Provides method");
  }
}
