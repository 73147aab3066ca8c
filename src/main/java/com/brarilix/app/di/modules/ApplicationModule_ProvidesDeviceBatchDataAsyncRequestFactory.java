package com.brarilix.app.di.modules;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.userdata.newFlow.batchData.DeviceBatchDataService;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.DeviceBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.strategy.DeviceUserDataStrategy;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for DeviceBatchDataAsyncRequest with six dependencies. It stores their providers, not
 * their values, so no dependency is built at construction.
 */
public final class ApplicationModule_ProvidesDeviceBatchDataAsyncRequestFactory implements Provider<DeviceBatchDataAsyncRequest> {
  private final ApplicationModule module;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<UserDataLogger> userDataLoggerProvider;

  private final Provider<DeviceBatchDataService> deviceBatchDataServiceProvider;

  private final Provider<DeviceUserDataStrategy> deviceUserDataStrategyProvider;

  public ApplicationModule_ProvidesDeviceBatchDataAsyncRequestFactory(ApplicationModule module,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<DeviceBatchDataService> deviceBatchDataServiceProvider,
      Provider<DeviceUserDataStrategy> deviceUserDataStrategyProvider) {
    this.module = module;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.authManagerProvider = authManagerProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.userDataLoggerProvider = userDataLoggerProvider;
    this.deviceBatchDataServiceProvider = deviceBatchDataServiceProvider;
    this.deviceUserDataStrategyProvider = deviceUserDataStrategyProvider;
  }

  /**
   * All six providers are called on every get(), left to right in constructor order. If any of
   * them throws, the later ones are skipped and the module method is not reached.
   */
  @Override
  public DeviceBatchDataAsyncRequest get() {
    return providesDeviceBatchDataAsyncRequest(module, customRequestHandlerProvider.get(), authManagerProvider.get(), clientConfigurationActiveRecordProvider.get(), userDataLoggerProvider.get(), deviceBatchDataServiceProvider.get(), deviceUserDataStrategyProvider.get());
  }

  /**
   * Same as the constructor. Neither checks for null, so a null provider only shows up later as a
   * NullPointerException inside get().
   */
  public static ApplicationModule_ProvidesDeviceBatchDataAsyncRequestFactory create(
      ApplicationModule module, Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<DeviceBatchDataService> deviceBatchDataServiceProvider,
      Provider<DeviceUserDataStrategy> deviceUserDataStrategyProvider) {
    return new ApplicationModule_ProvidesDeviceBatchDataAsyncRequestFactory(module, customRequestHandlerProvider, authManagerProvider, clientConfigurationActiveRecordProvider, userDataLoggerProvider, deviceBatchDataServiceProvider, deviceUserDataStrategyProvider);
  }

  /**
   * The arguments must follow the module method's parameter order. A null module, or a null
   * returned by it, throws NullPointerException.
   */
  public static DeviceBatchDataAsyncRequest providesDeviceBatchDataAsyncRequest(
      ApplicationModule instance, CustomRequestHandler customRequestHandler,
      AuthManager authManager, ClientConfigurationActiveRecord clientConfigurationActiveRecord,
      UserDataLogger dataLogger, DeviceBatchDataService deviceBatchDataService,
      DeviceUserDataStrategy deviceUserDataStrategy) {
    return Objects.requireNonNull(instance.providesDeviceBatchDataAsyncRequest(customRequestHandler, authManager, clientConfigurationActiveRecord, dataLogger, deviceBatchDataService, deviceUserDataStrategy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
