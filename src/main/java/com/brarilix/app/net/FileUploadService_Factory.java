/*
 * javax.inject Provider that builds a new FileUploadService on every get call. It passes the
 * EventBus, CustomRequestHandler, SharedPreferences and AuthManager from their providers in
 * constructor order. Each instance registers on the EventBus and owns its own client and executor.
 * Two get calls therefore give two registered services that upload independently.
 */
package com.brarilix.app.net;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;

import javax.inject.Provider;

public final class FileUploadService_Factory implements Provider<FileUploadService> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AuthManager> authManagerProvider;

  public FileUploadService_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthManager> authManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public FileUploadService get() {
    // Dependencies are resolved at each get, not when the factory is built, so each dependency's
    // lifetime follows its own provider.
    return newInstance(
        eventBusProvider.get(),
        customRequestHandlerProvider.get(),
        sharedPreferencesProvider.get(),
        authManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static FileUploadService_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthManager> authManagerProvider) {
    return new FileUploadService_Factory(eventBusProvider, customRequestHandlerProvider, sharedPreferencesProvider, authManagerProvider);
  }

  /**
   * Skips the providers for callers that already hold the four dependencies.
   */
  public static FileUploadService newInstance(
      EventBus eventBus,
      CustomRequestHandler customRequestHandler,
      SharedPreferences sharedPreferences,
      AuthManager authManager) {
    return new FileUploadService(eventBus, customRequestHandler, sharedPreferences, authManager);
  }
}
