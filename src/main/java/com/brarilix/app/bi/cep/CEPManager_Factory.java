/*
 * Provider for CEPManager that holds one Provider for each constructor argument. get() pulls a
 * value from each provider and builds a new manager through newInstance, so every call yields a
 * separate manager that registers itself on the bus and creates its own executor. create wraps a
 * set of providers in a factory, and newInstance builds a manager directly from ready values.
 */
package com.brarilix.app.bi.cep;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;

import javax.inject.Provider;

public final class CEPManager_Factory implements Provider<CEPManager> {
  private final Provider<ICEPDataAdapter> cepDataAdapterProvider;

  private final Provider<ICEPHandler> cepHandlerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClientConfigurationActiveRecord>
      clientConfigurationActiveRecordProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<AuthManager> authManagerProvider;

  public CEPManager_Factory(
      Provider<ICEPDataAdapter> cepDataAdapterProvider,
      Provider<ICEPHandler> cepHandlerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.cepDataAdapterProvider = cepDataAdapterProvider;
    this.cepHandlerProvider = cepHandlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Nothing is cached here: each call calls every provider again and constructs a new CEPManager.
   * Keeping a single manager is up to the caller that holds this factory.
   */
  @Override
  public CEPManager get() {
    return newInstance(
        cepDataAdapterProvider.get(),
        cepHandlerProvider.get(),
        eventBusProvider.get(),
        clientConfigurationActiveRecordProvider.get(),
        sharedPreferencesProvider.get(),
        customRequestHandlerProvider.get(),
        authManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it stores the providers without calling any of them.
   */
  public static CEPManager_Factory create(
      Provider<ICEPDataAdapter> cepDataAdapterProvider,
      Provider<ICEPHandler> cepHandlerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new CEPManager_Factory(cepDataAdapterProvider, cepHandlerProvider, eventBusProvider, clientConfigurationActiveRecordProvider, sharedPreferencesProvider, customRequestHandlerProvider, authManagerProvider);
  }

  /**
   * Bypasses the providers entirely; the arguments go to the CEPManager constructor in the same
   * order.
   */
  public static CEPManager newInstance(
      ICEPDataAdapter cepDataAdapter,
      ICEPHandler cepHandler,
      EventBus eventBus,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord,
      SharedPreferences sharedPreferences,
      CustomRequestHandler customRequestHandler,
      AuthManager authManager) {
    return new CEPManager(cepDataAdapter, cepHandler, eventBus, clientConfigurationActiveRecord, sharedPreferences, customRequestHandler, authManager);
  }
}
