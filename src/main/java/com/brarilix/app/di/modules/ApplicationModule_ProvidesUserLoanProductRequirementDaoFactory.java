/*
 * Supplies UserLoanProductRequirementDao objects by delegating to
 * ApplicationModule.providesUserLoanProductRequirementDao with a DaoSession. get() asks the stored
 * DaoSession provider for a session on each call and passes it to the static helper, so no DAO is
 * held here between calls.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserLoanProductRequirementDao;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesUserLoanProductRequirementDaoFactory implements Provider<UserLoanProductRequirementDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesUserLoanProductRequirementDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserLoanProductRequirementDao get() {
    return providesUserLoanProductRequirementDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesUserLoanProductRequirementDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesUserLoanProductRequirementDaoFactory(module, daoSessionProvider);
  }

  /**
   * Static, so callers that already hold a module and a session can obtain the DAO without a
   * factory; a null result throws NullPointerException.
   */
  public static UserLoanProductRequirementDao providesUserLoanProductRequirementDao(
      ApplicationModule instance, DaoSession daoSession) {
    return Objects.requireNonNull(instance.providesUserLoanProductRequirementDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
