package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.userdata.newFlow.batchData.DeviceBatchDataService;
import com.brarilix.app.userdata.newFlow.batchProperties.DeviceBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for DeviceBatchDataService. It keeps no built instance, so each get() returns whatever
 * the module method produces from freshly fetched dependencies.
 */
public final class ApplicationModule_ProvidesDeviceBatchDataServiceFactory implements Provider<DeviceBatchDataService> {
  private final ApplicationModule module;

  private final Provider<UserDataLogger> userDataLoggerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceBatchProperty> deviceBatchPropertyProvider;

  public ApplicationModule_ProvidesDeviceBatchDataServiceFactory(ApplicationModule module,
      Provider<UserDataLogger> userDataLoggerProvider, Provider<Context> appContextProvider,
      Provider<DeviceBatchProperty> deviceBatchPropertyProvider) {
    this.module = module;
    this.userDataLoggerProvider = userDataLoggerProvider;
    this.appContextProvider = appContextProvider;
    this.deviceBatchPropertyProvider = deviceBatchPropertyProvider;
  }

  /**
   * The logger, context and batch property are fetched in that order on every call. An exception
   * from an earlier provider skips the later ones.
   */
  @Override
  public DeviceBatchDataService get() {
    return providesDeviceBatchDataService(module, userDataLoggerProvider.get(), appContextProvider.get(), deviceBatchPropertyProvider.get());
  }

  public static ApplicationModule_ProvidesDeviceBatchDataServiceFactory create(
      ApplicationModule module, Provider<UserDataLogger> userDataLoggerProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceBatchProperty> deviceBatchPropertyProvider) {
    return new ApplicationModule_ProvidesDeviceBatchDataServiceFactory(module, userDataLoggerProvider, appContextProvider, deviceBatchPropertyProvider);
  }

  /**
   * Requires a non-null result: a null from the module throws NullPointerException.
   */
  public static DeviceBatchDataService providesDeviceBatchDataService(ApplicationModule instance,
      UserDataLogger dataLogger, Context context,
      DeviceBatchProperty deviceBatchProperty) {
    return Objects.requireNonNull(instance.providesDeviceBatchDataService(dataLogger, context, deviceBatchProperty), "Cannot return null from a non-@Nullable @Provides method");
  }
}
