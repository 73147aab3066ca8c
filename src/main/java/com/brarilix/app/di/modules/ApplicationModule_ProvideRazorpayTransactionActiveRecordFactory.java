/*
 * Builds an InappTransactionActiveRecord through
 * ApplicationModule.provideRazorpayTransactionActiveRecord, feeding it an InappTransactionDao and
 * an EventBus from two upstream providers. The DAO type matches what the Razorpay transaction DAO
 * factory returns, and that factory in turn takes a DaoSession.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.InappTransactionDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.InappTransactionActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRazorpayTransactionActiveRecordFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<InappTransactionDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideRazorpayTransactionActiveRecordFactory(ApplicationModule module,
      Provider<InappTransactionDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public InappTransactionActiveRecord get() {
    // The DAO is fetched first and the event bus second on each call, then a fresh module call is
    // made; the result is never stored in this class.
    return provideRazorpayTransactionActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvideRazorpayTransactionActiveRecordFactory create(
      ApplicationModule module, Provider<InappTransactionDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideRazorpayTransactionActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static InappTransactionActiveRecord provideRazorpayTransactionActiveRecord(
      ApplicationModule instance, InappTransactionDao paymentDao, EventBus eventBus) {
    // The module's result is checked for null and NullPointerException is thrown if it is missing.
    return Objects.requireNonNull(instance.provideRazorpayTransactionActiveRecord(paymentDao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
