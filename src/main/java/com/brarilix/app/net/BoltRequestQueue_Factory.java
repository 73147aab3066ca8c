/*
 * javax.inject Provider that builds a new BoltRequestQueue from the injected Context on every get
 * call. Each call yields a separate queue, with its own Handler bound to the calling thread.
 */
package com.brarilix.app.net;

import android.content.Context;

import javax.inject.Provider;

public final class BoltRequestQueue_Factory implements Provider<BoltRequestQueue> {
  private final Provider<Context> contextProvider;

  public BoltRequestQueue_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BoltRequestQueue get() {
    return newInstance(contextProvider.get());
  }

  public static BoltRequestQueue_Factory create(Provider<Context> contextProvider) {
    return new BoltRequestQueue_Factory(contextProvider);
  }

  public static BoltRequestQueue newInstance(Context context) {
    return new BoltRequestQueue(context);
  }
}
