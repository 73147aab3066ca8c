/*
 * Creates an AccountBookEntryActiveRecord from an AccountBookEntryDao and an EventBus, handing
 * construction to ApplicationModule.providesAccountBookEntryActiveRecord. Both dependencies are
 * resolved through providers when get runs, not when the factory is built, so create can be called
 * before the DAO or bus can be produced. The static provide method can also be called directly
 * with ready-made arguments and applies the same null check.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.AccountBookEntryDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookEntryActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAccountBookEntryActiveRecordFactory implements Provider<AccountBookEntryActiveRecord> {
  private final ApplicationModule module;

  private final Provider<AccountBookEntryDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesAccountBookEntryActiveRecordFactory(ApplicationModule module,
      Provider<AccountBookEntryDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AccountBookEntryActiveRecord get() {
    // The DAO is requested first, then the event bus, matching the module method's parameter
    // order.
    return providesAccountBookEntryActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesAccountBookEntryActiveRecordFactory create(
      ApplicationModule module, Provider<AccountBookEntryDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesAccountBookEntryActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static AccountBookEntryActiveRecord providesAccountBookEntryActiveRecord(
      ApplicationModule instance, AccountBookEntryDao dao, EventBus eventBus) {
    // Throws NullPointerException with this message if the module yields null.
    return Objects.requireNonNull(instance.providesAccountBookEntryActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
