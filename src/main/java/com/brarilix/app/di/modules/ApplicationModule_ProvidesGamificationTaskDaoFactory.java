/*
 * Supplies GamificationTaskDao values: get() takes a DaoSession from its provider and hands it to
 * ApplicationModule's method through the static helper, which throws NullPointerException if the
 * module returns null.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.GamificationTaskDao;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesGamificationTaskDaoFactory implements Provider<GamificationTaskDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesGamificationTaskDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public GamificationTaskDao get() {
    // The session provider is asked on each call and nothing is cached here, so whether the DAO is
    // reused depends on that provider and the module method.
    return providesGamificationTaskDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesGamificationTaskDaoFactory create(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesGamificationTaskDaoFactory(module, daoSessionProvider);
  }

  public static GamificationTaskDao providesGamificationTaskDao(ApplicationModule instance,
      DaoSession daoSession) {
    return Objects.requireNonNull(instance.providesGamificationTaskDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
