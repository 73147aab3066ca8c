/*
 * Supplies InstalledAppBatchDataRequest values, which ApplicationModule builds from six
 * collaborators. These are a custom request handler, the auth manager, client configuration, a
 * user data logger, the installed-app batch data service and the installed-apps user data
 * strategy. The module also has methods for that service and that strategy, which other factories
 * in this package call. get() fetches all six values in parameter order and passes them, with the
 * module, to the static helper. The helper returns the module's result and throws
 * NullPointerException if that result is null.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.userdata.newFlow.batchData.InstalledAppBatchDataService;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.InstalledAppBatchDataRequest;
import com.brarilix.app.userdata.newFlow.strategy.InstalledAppsUserDataStrategy;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesInstalledAppBatchDataRequestFactory implements Provider<InstalledAppBatchDataRequest> {
  // Every call goes through this instance, so state the module keeps is shared by every request
  // built by this factory.
  private final ApplicationModule module;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<UserDataLogger> userDataLoggerProvider;

  private final Provider<InstalledAppBatchDataService> installedAppBatchDataServiceProvider;

  private final Provider<InstalledAppsUserDataStrategy> installedAppsUserDataStrategyProvider;

  // The providers are only stored; none is invoked until get(), so creating this factory triggers
  // no work in its dependencies.
  public ApplicationModule_ProvidesInstalledAppBatchDataRequestFactory(ApplicationModule module,
      Provider<CustomRequestHandler> customRequestHandlerProvider, Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<InstalledAppBatchDataService> installedAppBatchDataServiceProvider,
      Provider<InstalledAppsUserDataStrategy> installedAppsUserDataStrategyProvider) {
    this.module = module;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.authManagerProvider = authManagerProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.userDataLoggerProvider = userDataLoggerProvider;
    this.installedAppBatchDataServiceProvider = installedAppBatchDataServiceProvider;
    this.installedAppsUserDataStrategyProvider = installedAppsUserDataStrategyProvider;
  }

  @Override
  public InstalledAppBatchDataRequest get() {
    // The six providers are asked on each call, from the request handler through to the strategy;
    // if any of them throws, no request is built.
    return providesInstalledAppBatchDataRequest(module, customRequestHandlerProvider.get(), authManagerProvider.get(), clientConfigurationActiveRecordProvider.get(), userDataLoggerProvider.get(), installedAppBatchDataServiceProvider.get(), installedAppsUserDataStrategyProvider.get());
  }

  // Takes the same arguments in the same order as the constructor and returns a new factory each
  // time it is called.
  public static ApplicationModule_ProvidesInstalledAppBatchDataRequestFactory create(
      ApplicationModule module,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<InstalledAppBatchDataService> installedAppBatchDataServiceProvider,
      Provider<InstalledAppsUserDataStrategy> installedAppsUserDataStrategyProvider) {
    return new ApplicationModule_ProvidesInstalledAppBatchDataRequestFactory(module, customRequestHandlerProvider, authManagerProvider, clientConfigurationActiveRecordProvider, userDataLoggerProvider, installedAppBatchDataServiceProvider, installedAppsUserDataStrategyProvider);
  }

  // The parameter order mirrors the module method, and each argument is passed straight through to
  // it.
  public static InstalledAppBatchDataRequest providesInstalledAppBatchDataRequest(
      ApplicationModule instance, CustomRequestHandler customRequestHandler,
      AuthManager authManager,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord,
      UserDataLogger userDataLogger, InstalledAppBatchDataService installedAppBatchDataService,
      InstalledAppsUserDataStrategy installedAppsUserDataStrategy) {
    // A null from the module becomes a NullPointerException here, so callers of get() never
    // receive null.
    return Objects.requireNonNull(instance.providesInstalledAppBatchDataRequest(customRequestHandler, authManager, clientConfigurationActiveRecord, userDataLogger, installedAppBatchDataService, installedAppsUserDataStrategy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
