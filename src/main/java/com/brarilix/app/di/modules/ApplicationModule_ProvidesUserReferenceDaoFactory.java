/*
 * Supplies UserReferenceDao objects by delegating to ApplicationModule.providesUserReferenceDao
 * with a DaoSession. get() asks the stored session provider for a session each time and passes it
 * to the static helper, so each call reaches the module method again.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserReferenceDao;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesUserReferenceDaoFactory implements Provider<UserReferenceDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesUserReferenceDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserReferenceDao get() {
    return providesUserReferenceDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesUserReferenceDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesUserReferenceDaoFactory(module, daoSessionProvider);
  }

  public static UserReferenceDao providesUserReferenceDao(ApplicationModule instance,
      DaoSession daoSession) {
    // A null DAO from the module throws NullPointerException here rather than propagating.
    return Objects.requireNonNull(instance.providesUserReferenceDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
