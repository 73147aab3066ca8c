/*
 * Derives a LoanDao from a DaoSession supplied by an upstream provider by calling
 * ApplicationModule.provideLoanDao.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.LoanDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoanDaoFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvideLoanDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public LoanDao get() {
    // Each get() pulls a session first and then makes a new module call; nothing is cached here.
    return provideLoanDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvideLoanDaoFactory create(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvideLoanDaoFactory(module, daoSessionProvider);
  }

  public static LoanDao provideLoanDao(ApplicationModule instance, DaoSession daoSession) {
    // If the module returns null, NullPointerException is thrown instead of a DAO being returned.
    return Objects.requireNonNull(instance.provideLoanDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
