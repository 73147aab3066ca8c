/*
 * Serves as Dagger's provider for CustomRequestHandler. get() builds a handler with the
 * no-argument constructor and then sets its four injected fields through
 * CustomRequestHandler_MembersInjector's static methods, taking one value from each stored
 * provider. The handler has its parking queue from construction, but its dependencies only once
 * get() has set them.
 */
package com.brarilix.app.datasync;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;

import javax.inject.Provider;

public final class CustomRequestHandler_Factory implements Provider<CustomRequestHandler> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BoltRequestQueue> requestQueueProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  public CustomRequestHandler_Factory(Provider<AuthManager> authManagerProvider,
      Provider<BoltRequestQueue> requestQueueProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider) {
    this.authManagerProvider = authManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mClientConfigProvider = mClientConfigProvider;
  }

  /**
   * Each call builds a new handler; sharing one instance is left to whatever scope wraps this
   * factory. Fields are set in the order authManager, requestQueue, sharedPreferences,
   * mClientConfig.
   */
  @Override
  public CustomRequestHandler get() {
    CustomRequestHandler instance = newInstance();
    CustomRequestHandler_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    CustomRequestHandler_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    CustomRequestHandler_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    CustomRequestHandler_MembersInjector.injectMClientConfig(instance, mClientConfigProvider.get());
    return instance;
  }

  public static CustomRequestHandler_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<BoltRequestQueue> requestQueueProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider) {
    return new CustomRequestHandler_Factory(authManagerProvider, requestQueueProvider, sharedPreferencesProvider, mClientConfigProvider);
  }

  /**
   * Lets generated code construct the handler and inject its fields as separate steps.
   */
  public static CustomRequestHandler newInstance() {
    return new CustomRequestHandler();
  }
}
