/*
 * Dagger members injector that fills the customOkHttpClient field of an existing
 * OkHttpLottieNetworkFetcher. injectMembers asks the provider for a client on every call, while
 * the static injectCustomOkHttpClient sets a client the caller already holds. The field is
 * assigned directly, so it must stay visible to this package.
 */
package com.brarilix.app.net;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OkHttpLottieNetworkFetcher_MembersInjector implements MembersInjector<OkHttpLottieNetworkFetcher> {
  private final Provider<CustomOkHttpClient> customOkHttpClientProvider;

  public OkHttpLottieNetworkFetcher_MembersInjector(
      Provider<CustomOkHttpClient> customOkHttpClientProvider) {
    this.customOkHttpClientProvider = customOkHttpClientProvider;
  }

  public static MembersInjector<OkHttpLottieNetworkFetcher> create(
      Provider<CustomOkHttpClient> customOkHttpClientProvider) {
    return new OkHttpLottieNetworkFetcher_MembersInjector(customOkHttpClientProvider);
  }

  @Override
  public void injectMembers(OkHttpLottieNetworkFetcher instance) {
    injectCustomOkHttpClient(instance, customOkHttpClientProvider.get());
  }

  public static void injectCustomOkHttpClient(OkHttpLottieNetworkFetcher instance,
      CustomOkHttpClient customOkHttpClient) {
    instance.customOkHttpClient = customOkHttpClient;
  }
}
