/*
 * Supplies UserGamificationTaskLogDao objects through the javax.inject Provider interface by
 * delegating to ApplicationModule.providesUserGamificationTaskLogDao. The constructor and create()
 * only store the module and a DaoSession provider. The work happens in get(), which asks that
 * provider for a session on each call and hands it to the static helper.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserGamificationTaskLogDao;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesUserGamificationTaskLogDaoFactory implements Provider<UserGamificationTaskLogDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesUserGamificationTaskLogDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserGamificationTaskLogDao get() {
    return providesUserGamificationTaskLogDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesUserGamificationTaskLogDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesUserGamificationTaskLogDaoFactory(module, daoSessionProvider);
  }

  public static UserGamificationTaskLogDao providesUserGamificationTaskLogDao(
      ApplicationModule instance, DaoSession daoSession) {
    // A null from the module method throws NullPointerException here instead of reaching the
    // caller.
    return Objects.requireNonNull(instance.providesUserGamificationTaskLogDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
