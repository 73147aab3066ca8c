/*
 * Dagger members injector for TokenPaymentFlow, used either through injectMembers or through the
 * factory's direct calls to its static methods. It writes the paymentActiveRecord and tabActivity
 * fields. The processor step keeps nothing and only insists that the instance is non-null. The
 * static methods take Object and cast it, so passing anything other than a TokenPaymentFlow throws
 * ClassCastException.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewprocessor.PaymentDataProcessor;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TokenPaymentFlow_MembersInjector implements MembersInjector<TokenPaymentFlow> {
  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  private final Provider<PaymentDataProcessor> paymentDataProcessorProvider;

  private final Provider<TabActivity> tabActivityProvider;

  public TokenPaymentFlow_MembersInjector(
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<PaymentDataProcessor> paymentDataProcessorProvider,
      Provider<TabActivity> tabActivityProvider) {
    this.mPaymentActiveRecordProvider = mPaymentActiveRecordProvider;
    this.paymentDataProcessorProvider = paymentDataProcessorProvider;
    this.tabActivityProvider = tabActivityProvider;
  }

  public static MembersInjector<TokenPaymentFlow> create(
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<PaymentDataProcessor> paymentDataProcessorProvider,
      Provider<TabActivity> tabActivityProvider) {
    return new TokenPaymentFlow_MembersInjector(mPaymentActiveRecordProvider, paymentDataProcessorProvider, tabActivityProvider);
  }

  @Override
  public void injectMembers(TokenPaymentFlow instance) {
    // Same order as the factory's get, so both paths leave the flow in the same state.
    injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
    injectPaymentDataProcessor(instance, paymentDataProcessorProvider.get());
    injectTabActivity(instance, tabActivityProvider.get());
  }

  /**
   * A null instance fails with NullPointerException on the field write.
   */
  public static void injectMPaymentActiveRecord(Object instance,
      PaymentActiveRecord paymentActiveRecord) {
    ((TokenPaymentFlow) instance).paymentActiveRecord = paymentActiveRecord;
  }

  /**
   * The processor argument is ignored and may be null. requireNonNull throws for a null instance,
   * matching the failure the other two methods hit on their field writes.
   */
  public static void injectPaymentDataProcessor(Object instance,
      PaymentDataProcessor paymentDataProcessor) {
    // The flow keeps no processor; only the instance is checked.
    Objects.requireNonNull((TokenPaymentFlow) instance);
  }

  public static void injectTabActivity(Object instance, TabActivity tabActivity) {
    ((TokenPaymentFlow) instance).tabActivity = tabActivity;
  }
}
