/*
 * Supplies BankStatementTaskFlow instances for injection. The flow has no dependencies, so one
 * shared factory from the holder class serves every caller, and each get() builds a new flow.
 */
package com.brarilix.app.ui.gamificationFlow;

import javax.inject.Provider;

public final class BankStatementTaskFlow_Factory implements Provider<BankStatementTaskFlow> {
  @Override
  public BankStatementTaskFlow get() {
    return newInstance();
  }

  public static BankStatementTaskFlow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankStatementTaskFlow newInstance() {
    return new BankStatementTaskFlow();
  }

  public static final class InstanceHolder {
    public static final BankStatementTaskFlow_Factory INSTANCE = new BankStatementTaskFlow_Factory();
  }
}
