/*
 * Builds a PaymentActiveRecord by handing a PaymentDao and an EventBus from two upstream providers
 * to ApplicationModule.providePaymentActiveRecord. PaymentDao is the type the payment DAO factory
 * produces from a DaoSession.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.PaymentDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.PaymentActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePaymentActiveRecordFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<PaymentDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidePaymentActiveRecordFactory(ApplicationModule module,
      Provider<PaymentDao> daoProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PaymentActiveRecord get() {
    // The DAO is requested before the event bus on each call, and both go straight into a new
    // module call with no caching here.
    return providePaymentActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidePaymentActiveRecordFactory create(
      ApplicationModule module, Provider<PaymentDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidePaymentActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  public static PaymentActiveRecord providePaymentActiveRecord(ApplicationModule instance,
      PaymentDao paymentDao, EventBus eventBus) {
    // A null record from the module throws NullPointerException.
    return Objects.requireNonNull(instance.providePaymentActiveRecord(paymentDao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
