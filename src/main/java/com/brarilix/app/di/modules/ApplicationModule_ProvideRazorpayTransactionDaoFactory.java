/*
 * Produces an InappTransactionDao by passing a DaoSession from an upstream provider to
 * ApplicationModule.provideRazorpayTransactionDao; the Razorpay transaction active-record factory
 * takes that DAO type as its input.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.InappTransactionDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRazorpayTransactionDaoFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ApplicationModule_ProvideRazorpayTransactionDaoFactory(ApplicationModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public InappTransactionDao get() {
    // A session is requested and the module is called again on every get().
    return provideRazorpayTransactionDao(module, daoSessionProvider.get());
  }

  public static ApplicationModule_ProvideRazorpayTransactionDaoFactory create(
      ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
    return new ApplicationModule_ProvideRazorpayTransactionDaoFactory(module, daoSessionProvider);
  }

  public static InappTransactionDao provideRazorpayTransactionDao(ApplicationModule instance,
      DaoSession daoSession) {
    // A null DAO from the module throws NullPointerException.
    return Objects.requireNonNull(instance.provideRazorpayTransactionDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
