/*
 * Sets the injected context field on an existing PaymentDataProcessor. injectMembers reads the
 * provider once per call, and the static setter is shared with the factory.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDataProcessor_MembersInjector implements MembersInjector<PaymentDataProcessor> {
  private final Provider<Context> mContextProvider;

  public PaymentDataProcessor_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<PaymentDataProcessor> create(Provider<Context> mContextProvider) {
    return new PaymentDataProcessor_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(PaymentDataProcessor instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Assigns the public field directly, replacing any earlier value.
   */
  public static void injectMContext(PaymentDataProcessor instance, Context mContext) {
    instance.mContext = mContext;
  }
}
