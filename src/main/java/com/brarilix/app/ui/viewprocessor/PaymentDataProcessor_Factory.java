/*
 * Creates PaymentDataProcessor instances and injects the context field right after construction.
 * Every get() gives a new instance and asks the context provider again.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;

import javax.inject.Provider;

public final class PaymentDataProcessor_Factory implements Provider<PaymentDataProcessor> {
  private final Provider<Context> mContextProvider;

  public PaymentDataProcessor_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public PaymentDataProcessor get() {
    PaymentDataProcessor instance = newInstance();
    PaymentDataProcessor_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static PaymentDataProcessor_Factory create(Provider<Context> mContextProvider) {
    return new PaymentDataProcessor_Factory(mContextProvider);
  }

  /**
   * Returns an instance with mContext still null until injection runs.
   */
  public static PaymentDataProcessor newInstance() {
    return new PaymentDataProcessor();
  }
}
