/*
 * Returns an AccountBookEntryDao obtained from ApplicationModule.providesAccountBookEntryDao,
 * using a DaoSession pulled from the session provider. The constructor and create only store
 * references, and no dependency is touched until get is called. Each get repeats both the session
 * lookup and the module call.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.AccountBookEntryDao;
import com.brarilix.app.db.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAccountBookEntryDaoFactory implements Provider<AccountBookEntryDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesAccountBookEntryDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AccountBookEntryDao get() {
    return providesAccountBookEntryDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesAccountBookEntryDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesAccountBookEntryDaoFactory(module, daoSessionProvider);
  }

  public static AccountBookEntryDao providesAccountBookEntryDao(ApplicationModule instance,
      DaoSession daoSession) {
    // A null DAO from the module is reported as a NullPointerException with this message.
    return Objects.requireNonNull(instance.providesAccountBookEntryDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
