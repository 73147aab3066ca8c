/*
 * Produces an AccountBookActiveRecord by handing an AccountBookDao and an EventBus, each drawn
 * from its own provider, to ApplicationModule.providesAccountBookActiveRecord. get resolves both
 * dependencies and passes them to the static method, which holds the null check. Nothing is cached
 * here, so every get call reaches the module again.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.AccountBookDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAccountBookActiveRecordFactory implements Provider<AccountBookActiveRecord> {
  private final ApplicationModule module;

  private final Provider<AccountBookDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesAccountBookActiveRecordFactory(ApplicationModule module,
      Provider<AccountBookDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AccountBookActiveRecord get() {
    // Java evaluates arguments left to right, so the DAO provider is asked before the event bus
    // provider. If the DAO lookup throws, the event bus is never requested.
    return providesAccountBookActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesAccountBookActiveRecordFactory create(
      ApplicationModule module, Provider<AccountBookDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesAccountBookActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static AccountBookActiveRecord providesAccountBookActiveRecord(ApplicationModule instance,
      AccountBookDao dao, EventBus eventBus) {
    // A null return from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(instance.providesAccountBookActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
