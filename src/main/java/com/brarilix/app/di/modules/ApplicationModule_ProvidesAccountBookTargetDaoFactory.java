/*
 * Hands out an AccountBookTargetDao from ApplicationModule.providesAccountBookTargetDao, passing
 * it the DaoSession returned by the injected provider. get and the static provide method share one
 * code path, so the null check applies whether the factory or the static method is used.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.AccountBookTargetDao;
import com.brarilix.app.db.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAccountBookTargetDaoFactory implements Provider<AccountBookTargetDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesAccountBookTargetDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AccountBookTargetDao get() {
    // The session provider is asked on every call, so whether callers share one session is decided
    // by that provider, not here.
    return providesAccountBookTargetDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesAccountBookTargetDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesAccountBookTargetDaoFactory(module, daoSessionProvider);
  }

  public static AccountBookTargetDao providesAccountBookTargetDao(ApplicationModule instance,
      DaoSession daoSession) {
    // Null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(instance.providesAccountBookTargetDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
