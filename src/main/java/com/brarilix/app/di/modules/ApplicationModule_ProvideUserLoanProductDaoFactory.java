/*
 * Builds a UserLoanProductDao through ApplicationModule.provideUserLoanProductDao, passing it the
 * DaoSession taken from the injected provider when get is called. The static create method does
 * the same as the constructor. The static provide method holds the null-checked module call that
 * get delegates to.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserLoanProductDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserLoanProductDaoFactory implements Provider<UserLoanProductDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvideUserLoanProductDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserLoanProductDao get() {
    // The session is fetched before the module method runs, so a failure inside the session
    // provider surfaces here and the module is never called.
    return provideUserLoanProductDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvideUserLoanProductDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvideUserLoanProductDaoFactory(module, daoSessionProvider);
  }

  public static UserLoanProductDao provideUserLoanProductDao(ApplicationModule instance,
      DaoSession daoSession) {
    // Rejects a null result with a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.provideUserLoanProductDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
