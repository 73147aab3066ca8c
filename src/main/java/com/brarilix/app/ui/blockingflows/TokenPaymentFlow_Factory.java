/*
 * Dagger provider that builds a TokenPaymentFlow with its no-argument constructor and then sets
 * its injected fields through the static methods of TokenPaymentFlow_MembersInjector. Each get
 * call creates a new flow and asks all three providers for values. The processor provider is still
 * queried even though the injector stores nothing from it.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewprocessor.PaymentDataProcessor;

import javax.inject.Provider;

public final class TokenPaymentFlow_Factory implements Provider<TokenPaymentFlow> {
  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  private final Provider<PaymentDataProcessor> paymentDataProcessorProvider;

  private final Provider<TabActivity> tabActivityProvider;

  public TokenPaymentFlow_Factory(Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<PaymentDataProcessor> paymentDataProcessorProvider,
      Provider<TabActivity> tabActivityProvider) {
    this.mPaymentActiveRecordProvider = mPaymentActiveRecordProvider;
    this.paymentDataProcessorProvider = paymentDataProcessorProvider;
    this.tabActivityProvider = tabActivityProvider;
  }

  @Override
  public TokenPaymentFlow get() {
    // Fields are written only after construction, so the constructor cannot see any injected
    // value. The order is payment record, then processor, then tab activity.
    TokenPaymentFlow instance = newInstance();
    TokenPaymentFlow_MembersInjector.injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
    TokenPaymentFlow_MembersInjector.injectPaymentDataProcessor(instance, paymentDataProcessorProvider.get());
    TokenPaymentFlow_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    return instance;
  }

  public static TokenPaymentFlow_Factory create(
      Provider<PaymentActiveRecord> paymentActiveRecordProvider,
      Provider<PaymentDataProcessor> paymentDataProcessorProvider,
      Provider<TabActivity> tabActivityProvider) {
    return new TokenPaymentFlow_Factory(paymentActiveRecordProvider, paymentDataProcessorProvider, tabActivityProvider);
  }

  /**
   * Builds the flow without any injection. A caller using this directly must inject the fields
   * before calling buildFlowDialog.
   */
  public static TokenPaymentFlow newInstance() {
    return new TokenPaymentFlow();
  }
}
