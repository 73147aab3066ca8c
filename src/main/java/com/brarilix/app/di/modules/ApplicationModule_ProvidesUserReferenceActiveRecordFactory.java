/*
 * Supplies UserReferenceActiveRecord objects by calling
 * ApplicationModule.providesUserReferenceActiveRecord with a UserReferenceDao and an EventBus. The
 * constructor or create() stores the module and both providers unchanged. On every call, get()
 * resolves the DAO provider and then the event bus provider, and the static helper forwards them
 * to the module.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.UserReferenceDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserReferenceActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesUserReferenceActiveRecordFactory implements Provider<UserReferenceActiveRecord> {
  private final ApplicationModule module;

  private final Provider<UserReferenceDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesUserReferenceActiveRecordFactory(ApplicationModule module,
      Provider<UserReferenceDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserReferenceActiveRecord get() {
    return providesUserReferenceActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesUserReferenceActiveRecordFactory create(
      ApplicationModule module, Provider<UserReferenceDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesUserReferenceActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the module, DAO and bus; a
   * null result throws NullPointerException.
   */
  public static UserReferenceActiveRecord providesUserReferenceActiveRecord(
      ApplicationModule instance, UserReferenceDao dao, EventBus eventBus) {
    return Objects.requireNonNull(instance.providesUserReferenceActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
