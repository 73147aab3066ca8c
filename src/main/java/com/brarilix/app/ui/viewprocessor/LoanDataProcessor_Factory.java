/*
 * Builds LoanDataProcessor instances for the Dagger graph. It calls the no-arg constructor, then
 * sets the client-config, payment-processor and payment-record fields through
 * LoanDataProcessor_MembersInjector. Every get() creates a new instance and asks all three
 * providers again.
 */
package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;

import javax.inject.Provider;

public final class LoanDataProcessor_Factory implements Provider<LoanDataProcessor> {
  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<PaymentDataProcessor> mPaymentDataProcessorProvider;

  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  public LoanDataProcessor_Factory(Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<PaymentDataProcessor> mPaymentDataProcessorProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider) {
    this.mClientConfigProvider = mClientConfigProvider;
    this.mPaymentDataProcessorProvider = mPaymentDataProcessorProvider;
    this.mPaymentActiveRecordProvider = mPaymentActiveRecordProvider;
  }

  @Override
  public LoanDataProcessor get() {
    // Construction comes first, then the three fields are assigned in a fixed order before the
    // instance is returned.
    LoanDataProcessor instance = newInstance();
    LoanDataProcessor_MembersInjector.injectMClientConfig(instance, mClientConfigProvider.get());
    LoanDataProcessor_MembersInjector.injectMPaymentDataProcessor(instance, mPaymentDataProcessorProvider.get());
    LoanDataProcessor_MembersInjector.injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
    return instance;
  }

  public static LoanDataProcessor_Factory create(
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<PaymentDataProcessor> mPaymentDataProcessorProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider) {
    return new LoanDataProcessor_Factory(mClientConfigProvider, mPaymentDataProcessorProvider, mPaymentActiveRecordProvider);
  }

  /**
   * Returns an uninjected instance whose three fields stay unset until injection runs.
   */
  public static LoanDataProcessor newInstance() {
    return new LoanDataProcessor();
  }
}
