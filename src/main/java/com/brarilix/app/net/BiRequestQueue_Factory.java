/*
 * javax.inject Provider that builds a new BiRequestQueue from the injected Context on every get
 * call. Each call therefore yields a separate queue with its own started threads and disk cache
 * handle.
 */
package com.brarilix.app.net;

import android.content.Context;

import javax.inject.Provider;

public final class BiRequestQueue_Factory implements Provider<BiRequestQueue> {
  private final Provider<Context> contextProvider;

  public BiRequestQueue_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiRequestQueue get() {
    return newInstance(contextProvider.get());
  }

  public static BiRequestQueue_Factory create(Provider<Context> contextProvider) {
    return new BiRequestQueue_Factory(contextProvider);
  }

  public static BiRequestQueue newInstance(Context context) {
    return new BiRequestQueue(context);
  }
}
