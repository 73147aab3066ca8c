/*
 * Supplies InstalledAppsUserDataStrategy values from a user data logger and an
 * InstalledAppBatchProperty. Both come from providers stored at construction and are fetched each
 * time get() runs. The helper hands them to ApplicationModule and throws NullPointerException if
 * the module returns null.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.userdata.newFlow.batchProperties.InstalledAppBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.strategy.InstalledAppsUserDataStrategy;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesInstalledAppsUserDataStrategyFactory implements Provider<InstalledAppsUserDataStrategy> {
  private final ApplicationModule module;

  private final Provider<UserDataLogger> userDataLoggerProvider;

  // Provides the same property type that the module supplies from SharedPreferences in the
  // property factory, but this factory does not check which provider it is given.
  private final Provider<InstalledAppBatchProperty> installedAppBatchPropertyProvider;

  public ApplicationModule_ProvidesInstalledAppsUserDataStrategyFactory(ApplicationModule module,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<InstalledAppBatchProperty> installedAppBatchPropertyProvider) {
    this.module = module;
    this.userDataLoggerProvider = userDataLoggerProvider;
    this.installedAppBatchPropertyProvider = installedAppBatchPropertyProvider;
  }

  @Override
  public InstalledAppsUserDataStrategy get() {
    // Logger first, then the property; if the property provider throws, the logger has already
    // been fetched but no strategy results.
    return providesInstalledAppsUserDataStrategy(module, userDataLoggerProvider.get(), installedAppBatchPropertyProvider.get());
  }

  public static ApplicationModule_ProvidesInstalledAppsUserDataStrategyFactory create(
      ApplicationModule module, Provider<UserDataLogger> userDataLoggerProvider,
      Provider<InstalledAppBatchProperty> installedAppBatchPropertyProvider) {
    return new ApplicationModule_ProvidesInstalledAppsUserDataStrategyFactory(module, userDataLoggerProvider, installedAppBatchPropertyProvider);
  }

  public static InstalledAppsUserDataStrategy providesInstalledAppsUserDataStrategy(
      ApplicationModule instance, UserDataLogger userDataLogger,
      InstalledAppBatchProperty installedAppBatchProperty) {
    // The null guard here is the only logic beyond forwarding the two arguments to the module.
    return Objects.requireNonNull(instance.providesInstalledAppsUserDataStrategy(userDataLogger, installedAppBatchProperty), "Cannot return null from a non-@Nullable @Provides method");
  }
}
