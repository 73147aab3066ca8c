/*
 * Derives a PaymentDao from a DaoSession supplied upstream by calling
 * ApplicationModule.providePaymentDao; the payment active-record factory takes that DAO type as
 * its input.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.PaymentDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePaymentDaoFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvidePaymentDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public PaymentDao get() {
    // The session provider is read on every call before the module is asked.
    return providePaymentDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvidePaymentDaoFactory create(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvidePaymentDaoFactory(module, daoSessionProvider);
  }

  public static PaymentDao providePaymentDao(ApplicationModule instance, DaoSession daoSession) {
    // Throws NullPointerException when the module returns null.
    return Objects.requireNonNull(instance.providePaymentDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
