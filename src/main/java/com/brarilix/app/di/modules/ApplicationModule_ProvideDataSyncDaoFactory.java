/*
 * Turns a DaoSession from an upstream provider into a DataSyncDao through
 * ApplicationModule.provideDataSyncDao; the data-sync active-record factory takes that DAO type as
 * its input.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.DataSyncDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataSyncDaoFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvideDataSyncDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DataSyncDao get() {
    // A session is requested from the provider on each call, before the module is called.
    return provideDataSyncDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvideDataSyncDaoFactory create(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvideDataSyncDaoFactory(module, daoSessionProvider);
  }

  public static DataSyncDao provideDataSyncDao(ApplicationModule instance, DaoSession daoSession) {
    // A null DAO from the module throws NullPointerException.
    return Objects.requireNonNull(instance.provideDataSyncDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
