/*
 * Supplies LenderActiveRecord values: get() fetches a LenderDao and an EventBus from their
 * providers and passes them, with the module, to the static helper. The helper calls
 * ApplicationModule's method and throws NullPointerException on a null result.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.LenderDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LenderActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesLenderActiveRecordFactory implements Provider<LenderActiveRecord> {
  private final ApplicationModule module;

  private final Provider<LenderDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesLenderActiveRecordFactory(ApplicationModule module,
      Provider<LenderDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LenderActiveRecord get() {
    // The DAO provider is asked before the event bus provider, on every call.
    return providesLenderActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesLenderActiveRecordFactory create(ApplicationModule module,
      Provider<LenderDao> daoProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesLenderActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static LenderActiveRecord providesLenderActiveRecord(ApplicationModule instance,
      LenderDao dao, EventBus eventBus) {
    // Callable with instances already in hand; a null from the module stops here with this fixed
    // message.
    return Objects.requireNonNull(instance.providesLenderActiveRecord(dao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
