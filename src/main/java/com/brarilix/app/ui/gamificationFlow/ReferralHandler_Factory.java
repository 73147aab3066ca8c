/*
 * Dagger provider for ReferralHandler. One shared factory from InstanceHolder returns a new
 * handler, with no injected fields, on each get call.
 */
package com.brarilix.app.ui.gamificationFlow;

import javax.inject.Provider;

public final class ReferralHandler_Factory implements Provider<ReferralHandler> {

  public static ReferralHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferralHandler newInstance() {
    return new ReferralHandler();
  }

  @Override
  public ReferralHandler get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final ReferralHandler_Factory INSTANCE = new ReferralHandler_Factory();
  }
}
