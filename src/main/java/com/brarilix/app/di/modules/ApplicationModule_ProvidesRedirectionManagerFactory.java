/*
 * Produces a RedirectionManager from four collaborators: an EventBus, a Context, a
 * DynamicViewHelper and an AuthManager. The constructor and create only store the module and the
 * providers, so no dependency is touched until get() runs. get() then resolves all four in
 * parameter order and hands them to ApplicationModule.providesRedirectionManager through the
 * static helper, which refuses a null result.
 */
package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.redirection.RedirectionManager;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesRedirectionManagerFactory implements Provider<RedirectionManager> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the Context passed as the second argument to the module method, after the event bus.
   */
  private final Provider<Context> contxtProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<AuthManager> authManagerProvider;

  public ApplicationModule_ProvidesRedirectionManagerFactory(ApplicationModule module,
      Provider<EventBus> eventBusProvider, Provider<Context> contxtProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.contxtProvider = contxtProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public RedirectionManager get() {
    // An exception from any provider stops the call before the module method runs; null dependency
    // values pass through, and only the returned RedirectionManager is null-checked.
    return providesRedirectionManager(module, eventBusProvider.get(), contxtProvider.get(), dynamicViewHelperProvider.get(), authManagerProvider.get());
  }

  public static ApplicationModule_ProvidesRedirectionManagerFactory create(
      ApplicationModule module, Provider<EventBus> eventBusProvider,
      Provider<Context> contxtProvider, Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<AuthManager> authManagerProvider) {
    // create only forwards to the constructor and adds no checks, so a null module is noticed only
    // when get() first calls through it.
    return new ApplicationModule_ProvidesRedirectionManagerFactory(module, eventBusProvider, contxtProvider, dynamicViewHelperProvider, authManagerProvider);
  }

  public static RedirectionManager providesRedirectionManager(ApplicationModule instance,
      EventBus eventBus, Context contx, DynamicViewHelper dynamicViewHelper,
      AuthManager authManager) {
    return Objects.requireNonNull(instance.providesRedirectionManager(eventBus, contx, dynamicViewHelper, authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
