/*
 * Fills the three injected fields of an existing LoanDataProcessor by direct assignment.
 * injectMembers takes one value from each provider in a fixed order. The static setters are shared
 * with LoanDataProcessor_Factory.
 */
package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanDataProcessor_MembersInjector implements MembersInjector<LoanDataProcessor> {
  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<PaymentDataProcessor> mPaymentDataProcessorProvider;

  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  public LoanDataProcessor_MembersInjector(
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<PaymentDataProcessor> mPaymentDataProcessorProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider) {
    this.mClientConfigProvider = mClientConfigProvider;
    this.mPaymentDataProcessorProvider = mPaymentDataProcessorProvider;
    this.mPaymentActiveRecordProvider = mPaymentActiveRecordProvider;
  }

  public static MembersInjector<LoanDataProcessor> create(
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<PaymentDataProcessor> mPaymentDataProcessorProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider) {
    return new LoanDataProcessor_MembersInjector(mClientConfigProvider, mPaymentDataProcessorProvider, mPaymentActiveRecordProvider);
  }

  @Override
  public void injectMembers(LoanDataProcessor instance) {
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectMPaymentDataProcessor(instance, mPaymentDataProcessorProvider.get());
    injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
  }

  /**
   * Assigns the field directly, which relies on it being accessible from this package and not
   * final.
   */
  public static void injectMClientConfig(LoanDataProcessor instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectMPaymentDataProcessor(LoanDataProcessor instance,
      PaymentDataProcessor mPaymentDataProcessor) {
    instance.mPaymentDataProcessor = mPaymentDataProcessor;
  }

  public static void injectMPaymentActiveRecord(LoanDataProcessor instance,
      PaymentActiveRecord mPaymentActiveRecord) {
    instance.mPaymentActiveRecord = mPaymentActiveRecord;
  }
}
