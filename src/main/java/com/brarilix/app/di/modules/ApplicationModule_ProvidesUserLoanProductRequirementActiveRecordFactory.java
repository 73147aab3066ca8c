/*
 * Supplies UserLoanProductRequirementActiveRecord objects by delegating to
 * ApplicationModule.providesUserLoanProductRequirementActiveRecord, feeding it a
 * UserLoanProductRequirementDao and an EventBus. The constructor and create() just store the
 * module and the two providers. get() resolves both providers on every call and passes the results
 * through the static helper, so this class caches nothing and each get() reaches the module method
 * again.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.UserLoanProductRequirementDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserLoanProductRequirementActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesUserLoanProductRequirementActiveRecordFactory implements Provider<UserLoanProductRequirementActiveRecord> {
  private final ApplicationModule module;

  private final Provider<UserLoanProductRequirementDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesUserLoanProductRequirementActiveRecordFactory(
      ApplicationModule module, Provider<UserLoanProductRequirementDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserLoanProductRequirementActiveRecord get() {
    return providesUserLoanProductRequirementActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly; no provider is consulted at creation time.
   */
  public static ApplicationModule_ProvidesUserLoanProductRequirementActiveRecordFactory create(
      ApplicationModule module, Provider<UserLoanProductRequirementDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesUserLoanProductRequirementActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static UserLoanProductRequirementActiveRecord providesUserLoanProductRequirementActiveRecord(
      ApplicationModule instance, UserLoanProductRequirementDao dao, EventBus eventBus) {
    // Null results from the module method throw NullPointerException here rather than being handed
    // to the consumer.
    return Objects.requireNonNull(instance.providesUserLoanProductRequirementActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
