/*
 * Hands out a RequirementActiveRecord built by ApplicationModule.providesRequirementActiveRecord
 * from a RequirementDao and an EventBus. get() asks both providers anew on each call, DAO first,
 * and passes the values through a static helper that outside code can also call with values it
 * already holds.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.RequirementDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.RequirementActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesRequirementActiveRecordFactory implements Provider<RequirementActiveRecord> {
  private final ApplicationModule module;

  private final Provider<RequirementDao> daoProvider;

  private final Provider<EventBus> busProvider;

  public ApplicationModule_ProvidesRequirementActiveRecordFactory(ApplicationModule module,
      Provider<RequirementDao> daoProvider, Provider<EventBus> busProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RequirementActiveRecord get() {
    return providesRequirementActiveRecord(module, daoProvider.get(), busProvider.get());
  }

  public static ApplicationModule_ProvidesRequirementActiveRecordFactory create(
      ApplicationModule module, Provider<RequirementDao> daoProvider,
      Provider<EventBus> busProvider) {
    return new ApplicationModule_ProvidesRequirementActiveRecordFactory(module, daoProvider, busProvider);
  }

  public static RequirementActiveRecord providesRequirementActiveRecord(ApplicationModule instance,
      RequirementDao dao, EventBus bus) {
    // The result must be non-null: a null from the module becomes a NullPointerException with this
    // message, while null dao or bus arguments are not checked here.
    return Objects.requireNonNull(instance.providesRequirementActiveRecord(dao, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
