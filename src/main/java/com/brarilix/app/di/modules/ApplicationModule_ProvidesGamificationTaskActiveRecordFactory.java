/*
 * Supplies GamificationTaskActiveRecord values through the javax.inject Provider interface. get()
 * asks the DAO provider and the event bus provider for their current values and passes them,
 * together with the held ApplicationModule, to the static helper. The helper calls the module's
 * own method and rejects a null result. create() builds the factory from the same three arguments
 * as the constructor.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.GamificationTaskDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.GamificationTaskActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesGamificationTaskActiveRecordFactory implements Provider<GamificationTaskActiveRecord> {
  private final ApplicationModule module;

  private final Provider<GamificationTaskDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesGamificationTaskActiveRecordFactory(ApplicationModule module,
      Provider<GamificationTaskDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GamificationTaskActiveRecord get() {
    // Both providers are asked on every call, DAO first, because Java evaluates arguments left to
    // right.
    return providesGamificationTaskActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesGamificationTaskActiveRecordFactory create(
      ApplicationModule module, Provider<GamificationTaskDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesGamificationTaskActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static GamificationTaskActiveRecord providesGamificationTaskActiveRecord(
      ApplicationModule instance, GamificationTaskDao dao, EventBus eventBus) {
    // If the module returns null, the caller gets a NullPointerException with this message rather
    // than a null value.
    return Objects.requireNonNull(instance.providesGamificationTaskActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
