/*
 * Supplies InstalledAppBatchDataService values. get() fetches a user data logger, a Context, an
 * InstalledAppBatchProperty and SharedPreferences from four providers, then passes them with the
 * module to the static helper. That helper calls the module's method and throws
 * NullPointerException on a null result. The batch property type is also supplied by the module,
 * through the method that the property factory in this package calls.
 */
package com.brarilix.app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.userdata.newFlow.batchData.InstalledAppBatchDataService;
import com.brarilix.app.userdata.newFlow.batchProperties.InstalledAppBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesInstalledAppBatchDataServiceFactory implements Provider<InstalledAppBatchDataService> {
  private final ApplicationModule module;

  private final Provider<UserDataLogger> userDataLoggerProvider;

  // Any Context this provider returns is passed on unchanged as the appContext argument; no
  // narrowing to the application context happens here.
  private final Provider<Context> appContextProvider;

  private final Provider<InstalledAppBatchProperty> installedAppBatchPropertyProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvidesInstalledAppBatchDataServiceFactory(ApplicationModule module,
      Provider<UserDataLogger> userDataLoggerProvider, Provider<Context> appContextProvider,
      Provider<InstalledAppBatchProperty> installedAppBatchPropertyProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.userDataLoggerProvider = userDataLoggerProvider;
    this.appContextProvider = appContextProvider;
    this.installedAppBatchPropertyProvider = installedAppBatchPropertyProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InstalledAppBatchDataService get() {
    // Arguments are evaluated left to right, so the logger is fetched before the context, the
    // batch property and the preferences on every call.
    return providesInstalledAppBatchDataService(module, userDataLoggerProvider.get(), appContextProvider.get(), installedAppBatchPropertyProvider.get(), sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvidesInstalledAppBatchDataServiceFactory create(
      ApplicationModule module, Provider<UserDataLogger> userDataLoggerProvider,
      Provider<Context> appContextProvider,
      Provider<InstalledAppBatchProperty> installedAppBatchPropertyProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvidesInstalledAppBatchDataServiceFactory(module, userDataLoggerProvider, appContextProvider, installedAppBatchPropertyProvider, sharedPreferencesProvider);
  }

  // Can be called with instances already obtained; it only delegates to the module and checks the
  // result for null.
  public static InstalledAppBatchDataService providesInstalledAppBatchDataService(
      ApplicationModule instance, UserDataLogger userDataLogger, Context appContext,
      InstalledAppBatchProperty installedAppBatchProperty,
      SharedPreferences sharedPreferences) {
    return Objects.requireNonNull(instance.providesInstalledAppBatchDataService(userDataLogger, appContext, installedAppBatchProperty, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
