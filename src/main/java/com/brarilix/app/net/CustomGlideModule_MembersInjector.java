/*
 * Dagger members injector that fills the customOkHttpClient field of an existing CustomGlideModule
 * instance. injectMembers fetches a client from the provider on each call and passes it to the
 * static injectCustomOkHttpClient. Callers holding a client can also use that method directly. The
 * field is written from this class, so it must be visible within the package.
 */
package com.brarilix.app.net;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomGlideModule_MembersInjector
    implements MembersInjector<CustomGlideModule> {
  private final Provider<CustomOkHttpClient> customOkHttpClientProvider;

  public CustomGlideModule_MembersInjector(
      Provider<CustomOkHttpClient> customOkHttpClientProvider) {
    this.customOkHttpClientProvider = customOkHttpClientProvider;
  }

  public static MembersInjector<CustomGlideModule> create(
      Provider<CustomOkHttpClient> customOkHttpClientProvider) {
    return new CustomGlideModule_MembersInjector(customOkHttpClientProvider);
  }

  @Override
  public void injectMembers(CustomGlideModule instance) {
    injectCustomOkHttpClient(instance, customOkHttpClientProvider.get());
  }

  public static void injectCustomOkHttpClient(
      CustomGlideModule instance, CustomOkHttpClient customOkHttpClient) {
    instance.customOkHttpClient = customOkHttpClient;
  }
}
