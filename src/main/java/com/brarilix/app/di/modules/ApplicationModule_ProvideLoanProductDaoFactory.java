/*
 * Produces a LoanProductDao by passing a DaoSession from an upstream provider to
 * ApplicationModule.provideLoanProductDao, and throws on a null result.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.LoanProductDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoanProductDaoFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvideLoanProductDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public LoanProductDao get() {
    // The session is fetched anew for every call, so the DAO is only as shared as the session
    // provider and the module make it.
    return provideLoanProductDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvideLoanProductDaoFactory create(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvideLoanProductDaoFactory(module, daoSessionProvider);
  }

  public static LoanProductDao provideLoanProductDao(ApplicationModule instance,
      DaoSession daoSession) {
    // NullPointerException is thrown when the module returns null.
    return Objects.requireNonNull(instance.provideLoanProductDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
