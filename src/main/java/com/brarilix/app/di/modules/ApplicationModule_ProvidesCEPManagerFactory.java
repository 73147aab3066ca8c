/*
 * Assembles a CEPManager from seven collaborators: a data adapter, a handler, the event bus, the
 * client configuration record, SharedPreferences, a custom request handler and the auth manager.
 * Each collaborator comes from its own provider, which is stored at construction and resolved only
 * inside get. get then passes all seven to the static providesCEPManager. That static method is
 * the single point where ApplicationModule.providesCEPManager runs and its result is checked for
 * null.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.bi.cep.CEPManager;
import com.brarilix.app.bi.cep.ICEPDataAdapter;
import com.brarilix.app.bi.cep.ICEPHandler;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesCEPManagerFactory implements Provider<CEPManager> {
  private final ApplicationModule module;

  private final Provider<ICEPDataAdapter> cepDataAdapterProvider;

  private final Provider<ICEPHandler> cepHandlerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Only stores references and calls no provider here, so the factory can be built before any of
   * its collaborators can be produced.
   */
  public ApplicationModule_ProvidesCEPManagerFactory(ApplicationModule module,
      Provider<ICEPDataAdapter> cepDataAdapterProvider, Provider<ICEPHandler> cepHandlerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.cepDataAdapterProvider = cepDataAdapterProvider;
    this.cepHandlerProvider = cepHandlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CEPManager get() {
    // Arguments are evaluated left to right, so the providers are asked in the listed order, data
    // adapter first and auth manager last. If one throws, the providers after it are not asked and
    // the module is not called. Each call repeats all seven lookups.
    return providesCEPManager(module, cepDataAdapterProvider.get(), cepHandlerProvider.get(), eventBusProvider.get(), clientConfigurationActiveRecordProvider.get(), sharedPreferencesProvider.get(), customRequestHandlerProvider.get(), authManagerProvider.get());
  }

  /**
   * Does the same as the constructor and takes the providers in the same order.
   */
  public static ApplicationModule_ProvidesCEPManagerFactory create(ApplicationModule module,
      Provider<ICEPDataAdapter> cepDataAdapterProvider, Provider<ICEPHandler> cepHandlerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new ApplicationModule_ProvidesCEPManagerFactory(module, cepDataAdapterProvider, cepHandlerProvider, eventBusProvider, clientConfigurationActiveRecordProvider, sharedPreferencesProvider, customRequestHandlerProvider, authManagerProvider);
  }

  public static CEPManager providesCEPManager(ApplicationModule instance, ICEPDataAdapter cepDataAdapter,
      ICEPHandler cepHandler, EventBus eventBus,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord,
      SharedPreferences sharedPreferences, CustomRequestHandler customRequestHandler,
      AuthManager authManager) {
    // A null CEPManager from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(instance.providesCEPManager(cepDataAdapter, cepHandler, eventBus, clientConfigurationActiveRecord, sharedPreferences, customRequestHandler, authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
