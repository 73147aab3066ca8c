/*
 * Supplies a UserFileDao on request by pulling a DaoSession from the injected provider and passing
 * it to ApplicationModule.provideUserFileDao. The instance method get and the static
 * provideUserFileDao share one path, so a caller that already holds a module and a session can
 * skip the provider wrapper.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserFileDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserFileDaoFactory implements Provider<UserFileDao> {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvideUserFileDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserFileDao get() {
    // Each call asks the session provider again and calls the module again. This class keeps no
    // cached DAO, so any sharing depends on the providers given to it.
    return provideUserFileDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvideUserFileDaoFactory create(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvideUserFileDaoFactory(module, daoSessionProvider);
  }

  public static UserFileDao provideUserFileDao(ApplicationModule instance, DaoSession daoSession) {
    // A null from the module becomes a NullPointerException with this message, so a null DAO never
    // reaches callers.
    return Objects.requireNonNull(instance.provideUserFileDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
