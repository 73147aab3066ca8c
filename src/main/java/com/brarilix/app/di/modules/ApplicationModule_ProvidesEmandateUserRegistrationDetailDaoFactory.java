package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.EmandateUserRegistrationDetailDao;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for EmandateUserRegistrationDetailDao, obtained from a DaoSession. The session comes
 * from its provider on every get(), not once at construction.
 */
public final class ApplicationModule_ProvidesEmandateUserRegistrationDetailDaoFactory implements Provider<EmandateUserRegistrationDetailDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesEmandateUserRegistrationDetailDaoFactory(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public EmandateUserRegistrationDetailDao get() {
    return providesEmandateUserRegistrationDetailDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesEmandateUserRegistrationDetailDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesEmandateUserRegistrationDetailDaoFactory(module, daoSessionProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException with the message below, never a
   * null DAO.
   */
  public static EmandateUserRegistrationDetailDao providesEmandateUserRegistrationDetailDao(
      ApplicationModule instance, DaoSession daoSession) {
    return Objects.requireNonNull(instance.providesEmandateUserRegistrationDetailDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
