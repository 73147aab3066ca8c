/*
 * Supplies UserNoticeBoardActiveRecord objects by calling
 * ApplicationModule.providesUserNoticeBoardActiveRecord with a UserNoticeBoardDao and an EventBus.
 * Both arrive as providers stored at construction and are resolved only when get() runs, once each
 * per call. Nothing is built or cached by this class itself.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.UserNoticeBoardDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserNoticeBoardActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesUserNoticeBoardActiveRecordFactory implements Provider<UserNoticeBoardActiveRecord> {
  private final ApplicationModule module;

  private final Provider<UserNoticeBoardDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesUserNoticeBoardActiveRecordFactory(ApplicationModule module,
      Provider<UserNoticeBoardDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserNoticeBoardActiveRecord get() {
    // Resolving the providers here rather than in the constructor defers obtaining the DAO and bus
    // until a record is requested.
    return providesUserNoticeBoardActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesUserNoticeBoardActiveRecordFactory create(
      ApplicationModule module, Provider<UserNoticeBoardDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesUserNoticeBoardActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static UserNoticeBoardActiveRecord providesUserNoticeBoardActiveRecord(
      ApplicationModule instance, UserNoticeBoardDao dao, EventBus eventBus) {
    // A null from the module method throws NullPointerException.
    return Objects.requireNonNull(instance.providesUserNoticeBoardActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
