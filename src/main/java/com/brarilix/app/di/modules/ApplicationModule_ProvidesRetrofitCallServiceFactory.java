/*
 * Supplies a RetrofitCallService assembled by ApplicationModule.providesRetrofitCallService from a
 * Context, a CustomOkHttpClient and an AuthManager. The constructor and create only record the
 * providers, so the HTTP client and auth manager are first obtained when get() runs and are
 * obtained again on every later call. The static helper performs the module call and the null
 * check, so get() adds nothing beyond resolving the three providers.
 */
package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.net.CustomOkHttpClient;
import com.brarilix.app.net.RetrofitCallService;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesRetrofitCallServiceFactory implements Provider<RetrofitCallService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CustomOkHttpClient> customOkHttpClientProvider;

  private final Provider<AuthManager> authManagerProvider;

  public ApplicationModule_ProvidesRetrofitCallServiceFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CustomOkHttpClient> customOkHttpClientProvider,
      Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.customOkHttpClientProvider = customOkHttpClientProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public RetrofitCallService get() {
    // Providers are called in argument order: context, then HTTP client, then auth manager. If one
    // throws, the later ones are not asked.
    return providesRetrofitCallService(module, contextProvider.get(), customOkHttpClientProvider.get(), authManagerProvider.get());
  }

  public static ApplicationModule_ProvidesRetrofitCallServiceFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<CustomOkHttpClient> customOkHttpClientProvider,
      Provider<AuthManager> authManagerProvider) {
    return new ApplicationModule_ProvidesRetrofitCallServiceFactory(module, contextProvider, customOkHttpClientProvider, authManagerProvider);
  }

  public static RetrofitCallService providesRetrofitCallService(ApplicationModule instance,
      Context contx, CustomOkHttpClient customOkHttpClient, AuthManager authManager) {
    return Objects.requireNonNull(instance.providesRetrofitCallService(contx, customOkHttpClient, authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
