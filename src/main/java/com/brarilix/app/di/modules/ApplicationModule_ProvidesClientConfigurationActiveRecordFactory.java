/*
 * Builds a ClientConfigurationActiveRecord by passing SharedPreferences and an EventBus, each from
 * its own provider, to ApplicationModule.providesClientConfigurationActiveRecord. get resolves the
 * preferences first and the bus second, then hands off to the static provide method, which
 * performs the null check. It keeps no built instance, so each get reaches the module again.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesClientConfigurationActiveRecordFactory implements Provider<ClientConfigurationActiveRecord> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesClientConfigurationActiveRecordFactory(ApplicationModule module,
      Provider<SharedPreferences> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ClientConfigurationActiveRecord get() {
    // If the preferences provider throws, the event bus is never requested and the module is not
    // called.
    return providesClientConfigurationActiveRecord(module, prefsProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesClientConfigurationActiveRecordFactory create(
      ApplicationModule module, Provider<SharedPreferences> prefsProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesClientConfigurationActiveRecordFactory(module, prefsProvider, eventBusProvider);
  }

  public static ClientConfigurationActiveRecord providesClientConfigurationActiveRecord(
      ApplicationModule instance, SharedPreferences prefs, EventBus eventBus) {
    // Throws NullPointerException with this message when the module returns null.
    return Objects.requireNonNull(instance.providesClientConfigurationActiveRecord(prefs, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
