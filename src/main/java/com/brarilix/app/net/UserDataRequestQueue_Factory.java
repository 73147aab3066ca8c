/*
 * Dagger provider that builds a new UserDataRequestQueue on every get call, each with its own
 * started queue and dispatcher threads, using the context its provider returns at that moment.
 */
package com.brarilix.app.net;

import android.content.Context;

import javax.inject.Provider;

public final class UserDataRequestQueue_Factory implements Provider<UserDataRequestQueue> {
  private final Provider<Context> contextProvider;

  public UserDataRequestQueue_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataRequestQueue get() {
    return newInstance(contextProvider.get());
  }

  public static UserDataRequestQueue_Factory create(Provider<Context> contextProvider) {
    return new UserDataRequestQueue_Factory(contextProvider);
  }

  public static UserDataRequestQueue newInstance(Context context) {
    return new UserDataRequestQueue(context);
  }
}
