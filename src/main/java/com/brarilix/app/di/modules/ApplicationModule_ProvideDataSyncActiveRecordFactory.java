/*
 * Builds a DataSyncActiveRecord by giving ApplicationModule.provideDataSyncActiveRecord a
 * DataSyncDao and an EventBus taken from upstream providers. The DataSyncDao is the type that the
 * data-sync DAO factory produces from a DaoSession.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.db.DataSyncDao;
import com.brarilix.app.events.EventBus;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataSyncActiveRecordFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<DataSyncDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideDataSyncActiveRecordFactory(ApplicationModule module,
      Provider<DataSyncDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DataSyncActiveRecord get() {
    // The DAO is requested before the event bus, and both are fetched anew on every call and
    // passed to a fresh module call.
    return provideDataSyncActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvideDataSyncActiveRecordFactory create(ApplicationModule module,
      Provider<DataSyncDao> daoProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideDataSyncActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static DataSyncActiveRecord provideDataSyncActiveRecord(ApplicationModule instance,
      DataSyncDao synchronizerDao, EventBus eventBus) {
    // Throws NullPointerException if the module returns null.
    return Objects.requireNonNull(instance.provideDataSyncActiveRecord(synchronizerDao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
