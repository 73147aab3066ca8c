package com.brarilix.app.di.modules;

import com.brarilix.app.db.EmandateUserRegistrationDetailDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.EmandateUserRegistrationDetailActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for EmandateUserRegistrationDetailActiveRecord, combining a DAO and the EventBus. It
 * holds only providers, so both are looked up on each get().
 */
public final class ApplicationModule_ProvidesEmandateUserRegistrationDetailActiveRecordFactory implements Provider<EmandateUserRegistrationDetailActiveRecord> {
  private final ApplicationModule module;

  private final Provider<EmandateUserRegistrationDetailDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesEmandateUserRegistrationDetailActiveRecordFactory(
      ApplicationModule module, Provider<EmandateUserRegistrationDetailDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * The DAO is resolved before the event bus. If the DAO provider throws, the event bus provider
   * is never called.
   */
  @Override
  public EmandateUserRegistrationDetailActiveRecord get() {
    return providesEmandateUserRegistrationDetailActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesEmandateUserRegistrationDetailActiveRecordFactory create(
      ApplicationModule module, Provider<EmandateUserRegistrationDetailDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesEmandateUserRegistrationDetailActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  /**
   * A null from the module is rejected with NullPointerException.
   */
  public static EmandateUserRegistrationDetailActiveRecord providesEmandateUserRegistrationDetailActiveRecord(
      ApplicationModule instance, EmandateUserRegistrationDetailDao dao, EventBus eventBus) {
    return Objects.requireNonNull(instance.providesEmandateUserRegistrationDetailActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
