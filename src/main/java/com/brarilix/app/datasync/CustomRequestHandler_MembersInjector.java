/*
 * Fills CustomRequestHandler's four @Inject fields from stored Dagger providers. injectMembers
 * fetches one value per provider and writes it through the static inject methods.
 * CustomRequestHandler_Factory also calls these methods directly after constructing a handler.
 * Nothing is checked for null, so whatever a provider returns is stored as it is.
 */
package com.brarilix.app.datasync;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomRequestHandler_MembersInjector implements MembersInjector<CustomRequestHandler> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BoltRequestQueue> requestQueueProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  public CustomRequestHandler_MembersInjector(Provider<AuthManager> authManagerProvider,
      Provider<BoltRequestQueue> requestQueueProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider) {
    this.authManagerProvider = authManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mClientConfigProvider = mClientConfigProvider;
  }

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<CustomRequestHandler> create(
      Provider<AuthManager> authManagerProvider, Provider<BoltRequestQueue> requestQueueProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider) {
    return new CustomRequestHandler_MembersInjector(authManagerProvider, requestQueueProvider, sharedPreferencesProvider, mClientConfigProvider);
  }

  /**
   * Use this for a handler built elsewhere. Its parking queue already exists from the constructor,
   * but scheduleRequest needs sharedPreferences, authManager and requestQueue set before its first
   * call.
   */
  @Override
  public void injectMembers(CustomRequestHandler instance) {
    injectAuthManager(instance, authManagerProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
  }

  public static void injectAuthManager(CustomRequestHandler instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectRequestQueue(CustomRequestHandler instance,
      BoltRequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  public static void injectSharedPreferences(CustomRequestHandler instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * If this sets null, sendOAuthTokenRequest falls back to a 180000 ms timeout.
   */
  public static void injectMClientConfig(CustomRequestHandler instance, ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }
}
