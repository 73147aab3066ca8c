/*
 * Supplies UserNoticeBoardDao objects by delegating to
 * ApplicationModule.providesUserNoticeBoardDao. The constructor and create() only store the module
 * and a DaoSession provider. get() pulls a session from that provider on each call and passes it
 * through the static helper.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserNoticeBoardDao;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidesUserNoticeBoardDaoFactory implements Provider<UserNoticeBoardDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesUserNoticeBoardDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserNoticeBoardDao get() {
    return providesUserNoticeBoardDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesUserNoticeBoardDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesUserNoticeBoardDaoFactory(module, daoSessionProvider);
  }

  public static UserNoticeBoardDao providesUserNoticeBoardDao(ApplicationModule instance,
      DaoSession daoSession) {
    // The module method must not return null; if it does, a NullPointerException is thrown with
    // the fixed message.
    return Objects.requireNonNull(instance.providesUserNoticeBoardDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
