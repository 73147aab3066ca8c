/*
 * Supplies an AccountBookTargetActiveRecord by resolving an AccountBookTargetDao and an EventBus
 * from their providers and handing them to
 * ApplicationModule.providesAccountBookTargetActiveRecord. The two dependency providers are stored
 * at construction and consulted only inside get, so the record's collaborators are whatever those
 * providers return at that moment. The static provide method is the single place where the module
 * is called and its result checked.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.AccountBookTargetDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAccountBookTargetActiveRecordFactory implements Provider<AccountBookTargetActiveRecord> {
  private final ApplicationModule module;

  private final Provider<AccountBookTargetDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesAccountBookTargetActiveRecordFactory(ApplicationModule module,
      Provider<AccountBookTargetDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AccountBookTargetActiveRecord get() {
    // Each call builds the arguments again and calls the module again. This class holds no
    // previously built record.
    return providesAccountBookTargetActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesAccountBookTargetActiveRecordFactory create(
      ApplicationModule module, Provider<AccountBookTargetDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesAccountBookTargetActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static AccountBookTargetActiveRecord providesAccountBookTargetActiveRecord(
      ApplicationModule instance, AccountBookTargetDao dao, EventBus eventBus) {
    // A null from the module throws NullPointerException with this message.
    return Objects.requireNonNull(instance.providesAccountBookTargetActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
