/*
 * Supplies an ActivityVisibilityTracker by passing an EventBus from its single upstream provider
 * to ApplicationModule.provideActivityStatus, and rejects a null result.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.viewmodel.ActivityVisibilityTracker;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideActivityStatusFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideActivityStatusFactory(ApplicationModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ActivityVisibilityTracker get() {
    // The event bus is fetched from the provider on each call before the module is asked, and this
    // class caches nothing, so whether trackers are shared depends on the provider and the module.
    return provideActivityStatus(module, eventBusProvider.get());
  }

  public static ApplicationModule_ProvideActivityStatusFactory create(ApplicationModule module,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideActivityStatusFactory(module, eventBusProvider);
  }

  public static ActivityVisibilityTracker provideActivityStatus(ApplicationModule instance,
      EventBus eventBus) {
    return Objects.requireNonNull(instance.provideActivityStatus(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
