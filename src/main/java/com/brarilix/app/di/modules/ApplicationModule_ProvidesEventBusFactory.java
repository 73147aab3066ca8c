package com.brarilix.app.di.modules;

import com.brarilix.app.events.EventBus;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for EventBus with no dependency other than the module. Each get() calls the module
 * method again, and nothing is held here.
 */
public final class ApplicationModule_ProvidesEventBusFactory implements Provider<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesEventBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return providesEventBus(module);
  }

  public static ApplicationModule_ProvidesEventBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesEventBusFactory(module);
  }

  public static EventBus providesEventBus(ApplicationModule instance) {
    return Objects.requireNonNull(instance.providesEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
