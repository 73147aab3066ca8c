/*
 * Dagger provider for RetrofitCallService. Each get call asks all three providers for fresh values
 * and constructs a new service, so the factory caches nothing itself; any sharing depends on how
 * the providers scope their objects. The static create and newInstance let callers build the
 * factory or the service directly, and newInstance passes context, client and auth manager in the
 * constructor's order.
 */
package com.brarilix.app.net;

import android.content.Context;

import com.brarilix.app.auth.AuthManager;

import javax.inject.Provider;

public final class RetrofitCallService_Factory implements Provider<RetrofitCallService> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomOkHttpClient> customOkHttpClientProvider;

  private final Provider<AuthManager> authManagerProvider;

  public RetrofitCallService_Factory(Provider<Context> contextProvider,
      Provider<CustomOkHttpClient> customOkHttpClientProvider,
      Provider<AuthManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.customOkHttpClientProvider = customOkHttpClientProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public RetrofitCallService get() {
    return newInstance(contextProvider.get(), customOkHttpClientProvider.get(), authManagerProvider.get());
  }

  public static RetrofitCallService_Factory create(Provider<Context> contextProvider,
      Provider<CustomOkHttpClient> customOkHttpClientProvider,
      Provider<AuthManager> authManagerProvider) {
    return new RetrofitCallService_Factory(contextProvider, customOkHttpClientProvider, authManagerProvider);
  }

  public static RetrofitCallService newInstance(Context context,
      CustomOkHttpClient customOkHttpClient, AuthManager authManager) {
    return new RetrofitCallService(context, customOkHttpClient, authManager);
  }
}
