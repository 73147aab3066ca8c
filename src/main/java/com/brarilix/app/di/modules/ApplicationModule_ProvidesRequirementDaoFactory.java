/*
 * Creates a RequirementDao from a DaoSession by delegating to
 * ApplicationModule.providesRequirementDao. The session is fetched from its provider each time
 * get() is called, so the DAO is built against whatever session that provider returns at that
 * moment.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.RequirementDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesRequirementDaoFactory implements Provider<RequirementDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesRequirementDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public RequirementDao get() {
    return providesRequirementDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesRequirementDaoFactory create(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesRequirementDaoFactory(module, daoSessionProvider);
  }

  public static RequirementDao providesRequirementDao(ApplicationModule instance,
      DaoSession daoSession) {
    // Only the DAO is checked for null; a null session is passed to the module as is.
    return Objects.requireNonNull(instance.providesRequirementDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
