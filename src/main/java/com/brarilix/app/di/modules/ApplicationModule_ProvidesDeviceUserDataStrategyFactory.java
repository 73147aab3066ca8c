package com.brarilix.app.di.modules;

import com.brarilix.app.userdata.newFlow.batchProperties.DeviceBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.strategy.DeviceUserDataStrategy;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for DeviceUserDataStrategy, built from a logger and the device batch property. Both are
 * taken from their providers on each get().
 */
public final class ApplicationModule_ProvidesDeviceUserDataStrategyFactory implements Provider<DeviceUserDataStrategy> {
  private final ApplicationModule module;

  private final Provider<UserDataLogger> userDataLoggerProvider;

  private final Provider<DeviceBatchProperty> deviceBatchPropertyProvider;

  public ApplicationModule_ProvidesDeviceUserDataStrategyFactory(ApplicationModule module,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<DeviceBatchProperty> deviceBatchPropertyProvider) {
    this.module = module;
    this.userDataLoggerProvider = userDataLoggerProvider;
    this.deviceBatchPropertyProvider = deviceBatchPropertyProvider;
  }

  /**
   * The logger is fetched before the batch property. No result is cached, so repeated calls invoke
   * the module method again.
   */
  @Override
  public DeviceUserDataStrategy get() {
    return providesDeviceUserDataStrategy(module, userDataLoggerProvider.get(), deviceBatchPropertyProvider.get());
  }

  public static ApplicationModule_ProvidesDeviceUserDataStrategyFactory create(
      ApplicationModule module, Provider<UserDataLogger> userDataLoggerProvider,
      Provider<DeviceBatchProperty> deviceBatchPropertyProvider) {
    return new ApplicationModule_ProvidesDeviceUserDataStrategyFactory(module, userDataLoggerProvider, deviceBatchPropertyProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static DeviceUserDataStrategy providesDeviceUserDataStrategy(ApplicationModule instance,
      UserDataLogger userDataLogger, DeviceBatchProperty deviceBatchProperty) {
    return Objects.requireNonNull(instance.providesDeviceUserDataStrategy(userDataLogger, deviceBatchProperty), "Cannot return null from a non-@Nullable @Provides method");
  }
}
