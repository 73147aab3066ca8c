/*
 * Supplies UserLoanProductActiveRecord objects by calling
 * ApplicationModule.providesUserLoanProductActiveRecord with a UserLoanProductDao and an EventBus.
 * Both dependencies are held as providers and resolved only inside get(), each time it runs. This
 * class keeps no instance of its own, so repeated get() calls reach the module method again.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.UserLoanProductDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserLoanProductActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesUserLoanProductActiveRecordFactory implements Provider<UserLoanProductActiveRecord> {
  private final ApplicationModule module;

  private final Provider<UserLoanProductDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesUserLoanProductActiveRecordFactory(ApplicationModule module,
      Provider<UserLoanProductDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserLoanProductActiveRecord get() {
    // The DAO provider is queried before the event bus provider, matching the helper's parameter
    // order.
    return providesUserLoanProductActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesUserLoanProductActiveRecordFactory create(
      ApplicationModule module, Provider<UserLoanProductDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesUserLoanProductActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static UserLoanProductActiveRecord providesUserLoanProductActiveRecord(
      ApplicationModule instance, UserLoanProductDao dao, EventBus eventBus) {
    // Null results are rejected with a NullPointerException carrying the fixed message.
    return Objects.requireNonNull(instance.providesUserLoanProductActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
