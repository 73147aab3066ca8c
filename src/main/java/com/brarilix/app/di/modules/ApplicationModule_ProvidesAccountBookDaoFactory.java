/*
 * Provides an AccountBookDao by resolving a DaoSession and passing it to
 * ApplicationModule.providesAccountBookDao. The factory holds only the module and the session
 * provider, both fixed at construction. It looks up the session again on every get call.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.AccountBookDao;
import com.brarilix.app.db.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAccountBookDaoFactory implements Provider<AccountBookDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidesAccountBookDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AccountBookDao get() {
    return providesAccountBookDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidesAccountBookDaoFactory create(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidesAccountBookDaoFactory(module, daoSessionProvider);
  }

  public static AccountBookDao providesAccountBookDao(ApplicationModule instance,
      DaoSession daoSession) {
    // Guarantees a non-null DAO: a null from the module throws NullPointerException with this
    // message.
    return Objects.requireNonNull(instance.providesAccountBookDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
