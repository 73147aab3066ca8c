/*
 * Builds a BankAccountActiveRecord by pulling SharedPreferences and an EventBus from two upstream
 * providers and passing them to ApplicationModule.bankAccountActiveRecord. Both get() and the
 * create() route end up in the static bankAccountActiveRecord helper, which can also be called
 * directly with ready-made arguments.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankAccountActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_BankAccountActiveRecordFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_BankAccountActiveRecordFactory(ApplicationModule module,
      Provider<SharedPreferences> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BankAccountActiveRecord get() {
    // Each call fetches new values from both providers, preferences first and then the event bus,
    // and calls the module again; this class keeps no instance of its own.
    return bankAccountActiveRecord(module, prefsProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_BankAccountActiveRecordFactory create(ApplicationModule module,
      Provider<SharedPreferences> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_BankAccountActiveRecordFactory(module, prefsProvider, eventBusProvider);
  }

  public static BankAccountActiveRecord bankAccountActiveRecord(ApplicationModule instance,
      SharedPreferences prefs, EventBus eventBus) {
    // A null from the module throws NullPointerException here rather than reaching callers.
    return Objects.requireNonNull(instance.bankAccountActiveRecord(prefs, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
