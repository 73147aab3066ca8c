/*
 * Dagger provider for PaymentDoneTaskFlow. One shared factory held in InstanceHolder builds a new
 * flow, with no injected fields, on every get call.
 */
package com.brarilix.app.ui.gamificationFlow;

import javax.inject.Provider;

public final class PaymentDoneTaskFlow_Factory implements Provider<PaymentDoneTaskFlow> {

  public static PaymentDoneTaskFlow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentDoneTaskFlow newInstance() {
    return new PaymentDoneTaskFlow();
  }

  @Override
  public PaymentDoneTaskFlow get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final PaymentDoneTaskFlow_Factory INSTANCE = new PaymentDoneTaskFlow_Factory();
  }
}
