/*
 * Sets the PaymentDataProcessor field on a CurrencyTextFormatter that already exists.
 * injectMembers takes a value from the provider on each call. The static
 * injectMPaymentDataProcessor takes the value directly, and that is the path the factory uses
 * right after constructing a formatter.
 */
package com.brarilix.app.ui.view;

import com.brarilix.app.ui.viewprocessor.PaymentDataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CurrencyTextFormatter_MembersInjector implements MembersInjector<CurrencyTextFormatter> {
  private final Provider<PaymentDataProcessor> mPaymentDataProcessorProvider;

  public CurrencyTextFormatter_MembersInjector(Provider<PaymentDataProcessor> mPaymentDataProcessorProvider) {
    this.mPaymentDataProcessorProvider = mPaymentDataProcessorProvider;
  }

  public static MembersInjector<CurrencyTextFormatter> create(
      Provider<PaymentDataProcessor> mPaymentDataProcessorProvider) {
    return new CurrencyTextFormatter_MembersInjector(mPaymentDataProcessorProvider);
  }

  @Override
  public void injectMembers(CurrencyTextFormatter instance) {
    injectMPaymentDataProcessor(instance, mPaymentDataProcessorProvider.get());
  }

  public static void injectMPaymentDataProcessor(CurrencyTextFormatter instance,
      PaymentDataProcessor mPaymentDataProcessor) {
    // Writes the public field directly, so any value set earlier is replaced.
    instance.mPaymentDataProcessor = mPaymentDataProcessor;
  }
}
