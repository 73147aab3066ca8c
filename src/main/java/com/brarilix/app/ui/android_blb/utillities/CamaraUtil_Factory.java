/*
 * Supplies CamaraUtil objects through the Provider interface. create always returns the one
 * factory held in InstanceHolder, while get and newInstance build a new CamaraUtil on every call.
 */
package com.brarilix.app.ui.android_blb.utillities;

import javax.inject.Provider;

public final class CamaraUtil_Factory implements Provider<CamaraUtil> {
  @Override
  public CamaraUtil get() {
    return newInstance();
  }

  public static CamaraUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CamaraUtil newInstance() {
    return new CamaraUtil();
  }

  public static final class InstanceHolder {
    public static final CamaraUtil_Factory INSTANCE = new CamaraUtil_Factory();
  }
}
