/*
 * Supplies a LoanProductActiveRecord by resolving a LoanProductDao and an EventBus from their
 * providers and handing both to ApplicationModule.providesLoanProductActiveRecord. get() pulls
 * fresh values from both providers on every call and keeps no instance of its own, so whether
 * callers share one record depends on the module method or on how this provider is wrapped.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.LoanProductDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LoanProductActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesLoanProductActiveRecordFactory implements Provider<LoanProductActiveRecord> {
  private final ApplicationModule module;

  private final Provider<LoanProductDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesLoanProductActiveRecordFactory(ApplicationModule module,
      Provider<LoanProductDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LoanProductActiveRecord get() {
    // Arguments are evaluated left to right, so the DAO provider is asked before the event bus
    // provider.
    return providesLoanProductActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesLoanProductActiveRecordFactory create(ApplicationModule module,
      Provider<LoanProductDao> daoProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesLoanProductActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static LoanProductActiveRecord providesLoanProductActiveRecord(ApplicationModule instance,
      LoanProductDao dao, EventBus eventBus) {
    return Objects.requireNonNull(instance.providesLoanProductActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
