package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.GamificationRewardDao;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for GamificationRewardDao. The DaoSession is requested on each get(), and the module
 * method is called once per get().
 */
public final class ApplicationModule_ProvidesGamificationRewardDaoFactory implements Provider<GamificationRewardDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesGamificationRewardDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public GamificationRewardDao get() {
    return providesGamificationRewardDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesGamificationRewardDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesGamificationRewardDaoFactory(module, daoSessionProvider);
  }

  /**
   * Static route for callers that already hold a DaoSession. A null DAO from the module throws
   * NullPointerException.
   */
  public static GamificationRewardDao providesGamificationRewardDao(ApplicationModule instance,
      DaoSession daoSession) {
    return Objects.requireNonNull(instance.providesGamificationRewardDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
