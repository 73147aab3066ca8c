/*
 * Turns a DaoSession from an upstream provider into a LenderDao through
 * ApplicationModule.provideLenderDao, and rejects a null result.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.LenderDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLenderDaoFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvideLenderDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public LenderDao get() {
    // The session provider is read on every call and the module is asked again, so this class
    // never reuses an earlier DAO.
    return provideLenderDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvideLenderDaoFactory create(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvideLenderDaoFactory(module, daoSessionProvider);
  }

  public static LenderDao provideLenderDao(ApplicationModule instance, DaoSession daoSession) {
    // Null from the module throws NullPointerException.
    return Objects.requireNonNull(instance.provideLenderDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
