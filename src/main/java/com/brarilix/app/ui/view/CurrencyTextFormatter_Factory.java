/*
 * Builds CurrencyTextFormatter instances for Dagger. get() first creates a formatter through the
 * no-argument constructor. It then sets the formatter's mPaymentDataProcessor field from the held
 * provider, using the members injector. Each call therefore returns a new, fully injected
 * formatter.
 */
package com.brarilix.app.ui.view;

import com.brarilix.app.ui.viewprocessor.PaymentDataProcessor;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CurrencyTextFormatter_Factory implements Provider<CurrencyTextFormatter> {
  private final Provider<PaymentDataProcessor> mPaymentDataProcessorProvider;

  public CurrencyTextFormatter_Factory(Provider<PaymentDataProcessor> mPaymentDataProcessorProvider) {
    this.mPaymentDataProcessorProvider = mPaymentDataProcessorProvider;
  }

  @Override
  public CurrencyTextFormatter get() {
    CurrencyTextFormatter instance = newInstance();
    // The processor is set after construction because the constructor takes no arguments.
    // afterTextChanged calls mPaymentDataProcessor, so an instance taken from newInstance() alone
    // needs this step before it handles text.
    CurrencyTextFormatter_MembersInjector.injectMPaymentDataProcessor(instance, mPaymentDataProcessorProvider.get());
    return instance;
  }

  public static CurrencyTextFormatter_Factory create(Provider<PaymentDataProcessor> mPaymentDataProcessorProvider) {
    return new CurrencyTextFormatter_Factory(mPaymentDataProcessorProvider);
  }

  public static CurrencyTextFormatter newInstance() {
    return new CurrencyTextFormatter();
  }
}
