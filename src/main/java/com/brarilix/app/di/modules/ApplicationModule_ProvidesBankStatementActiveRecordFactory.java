/*
 * Creates a BankStatementActiveRecord from a single dependency, an EventBus, by calling
 * ApplicationModule.providesBankStatementActiveRecord. Unlike the other active-record providers
 * here it takes no DAO. get resolves only the event bus provider before handing off to the static,
 * null-checked module call.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankStatementActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesBankStatementActiveRecordFactory implements Provider<BankStatementActiveRecord> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesBankStatementActiveRecordFactory(ApplicationModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BankStatementActiveRecord get() {
    // The bus is fetched again on each call, and the module is called again each time.
    return providesBankStatementActiveRecord(module, eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesBankStatementActiveRecordFactory create(
      ApplicationModule module, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesBankStatementActiveRecordFactory(module, eventBusProvider);
  }

  public static BankStatementActiveRecord providesBankStatementActiveRecord(
      ApplicationModule instance, EventBus eventBus) {
    // A null return throws NullPointerException with this message.
    return Objects.requireNonNull(instance.providesBankStatementActiveRecord(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
