/*
 * get() builds a new, empty SessionLengthData on each call, while create() hands out one shared
 * factory held in InstanceHolder.
 */
package com.brarilix.app.bi;

import javax.inject.Provider;

public final class SessionLengthData_Factory implements Provider<SessionLengthData> {
  @Override
  public SessionLengthData get() {
    return newInstance();
  }

  public static SessionLengthData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionLengthData newInstance() {
    return new SessionLengthData();
  }

  public static final class InstanceHolder {
    public static final SessionLengthData_Factory INSTANCE = new SessionLengthData_Factory();
  }
}
