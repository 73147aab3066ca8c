/*
 * Supplies an SmsDbBasedBatchDataService made from a UserDataLogger, an application Context, an
 * SmsBatchProperty and an SmsFilter. The four values are pulled from their providers only when
 * get() runs and are passed, in that order, to
 * ApplicationModule.providesSmsDbBasedBatchDataService through the static helper. That helper also
 * serves callers that already hold the four values, and it is the one place the result is checked
 * for null.
 */
package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.userdata.newFlow.batchData.SmsDbBasedBatchDataService;
import com.brarilix.app.userdata.newFlow.batchProperties.SmsBatchProperty;
import com.brarilix.app.userdata.newFlow.filters.SmsFilter;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSmsDbBasedBatchDataServiceFactory implements Provider<SmsDbBasedBatchDataService> {
  private final ApplicationModule module;

  private final Provider<UserDataLogger> userDataLoggerProvider;

  /**
   * Its type is plain Context and nothing here narrows it, so whatever Context the provider
   * returns reaches the module.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SmsBatchProperty> smsBatchPropertyProvider;

  private final Provider<SmsFilter> smsFilterProvider;

  public ApplicationModule_ProvidesSmsDbBasedBatchDataServiceFactory(ApplicationModule module,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<Context> appContextProvider,
      Provider<SmsBatchProperty> smsBatchPropertyProvider,
      Provider<SmsFilter> smsFilterProvider) {
    this.module = module;
    this.userDataLoggerProvider = userDataLoggerProvider;
    this.appContextProvider = appContextProvider;
    this.smsBatchPropertyProvider = smsBatchPropertyProvider;
    this.smsFilterProvider = smsFilterProvider;
  }

  @Override
  public SmsDbBasedBatchDataService get() {
    // A fresh value is requested from all four providers on each call; if the property or filter
    // provider builds a new object each time, each service gets its own.
    return providesSmsDbBasedBatchDataService(module, userDataLoggerProvider.get(), appContextProvider.get(), smsBatchPropertyProvider.get(), smsFilterProvider.get());
  }

  public static ApplicationModule_ProvidesSmsDbBasedBatchDataServiceFactory create(
      ApplicationModule module, Provider<UserDataLogger> userDataLoggerProvider,
      Provider<Context> appContextProvider,
      Provider<SmsBatchProperty> smsBatchPropertyProvider,
      Provider<SmsFilter> smsFilterProvider) {
    return new ApplicationModule_ProvidesSmsDbBasedBatchDataServiceFactory(module, userDataLoggerProvider, appContextProvider, smsBatchPropertyProvider, smsFilterProvider);
  }

  public static SmsDbBasedBatchDataService providesSmsDbBasedBatchDataService(
      ApplicationModule instance, UserDataLogger userDataLogger, Context appContext,
      SmsBatchProperty smsBatchProperty, SmsFilter smsFilter) {
    return Objects.requireNonNull(instance.providesSmsDbBasedBatchDataService(userDataLogger, appContext, smsBatchProperty, smsFilter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
