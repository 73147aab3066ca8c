/*
 * Wires an SmsBatchDataAsyncRequest from six collaborators: a CustomRequestHandler, an
 * AuthManager, a ClientConfigurationActiveRecord, a UserDataLogger, an SmsDbBasedBatchDataService
 * and an SmsUserDataStrategy. Each collaborator comes from its own provider, and between calls the
 * factory keeps only the module and those six providers. On get(), all six are resolved in
 * parameter order and passed to ApplicationModule.providesSmsBatchDataAsyncRequest via the static
 * helper, which rejects a null result.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.userdata.newFlow.batchData.SmsDbBasedBatchDataService;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.SmsBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.strategy.SmsUserDataStrategy;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSmsBatchDataAsyncRequestFactory implements Provider<SmsBatchDataAsyncRequest> {
  private final ApplicationModule module;

  /**
   * The six provider fields are read only inside get(), and their order there must match the
   * parameter order of the module method, as the static helper spells out.
   */
  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<UserDataLogger> userDataLoggerProvider;

  private final Provider<SmsDbBasedBatchDataService> smsDbBasedBatchDataServiceProvider;

  private final Provider<SmsUserDataStrategy> smsUserDataStrategyProvider;

  public ApplicationModule_ProvidesSmsBatchDataAsyncRequestFactory(ApplicationModule module,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<SmsDbBasedBatchDataService> smsDbBasedBatchDataServiceProvider,
      Provider<SmsUserDataStrategy> smsUserDataStrategyProvider) {
    this.module = module;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.authManagerProvider = authManagerProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.userDataLoggerProvider = userDataLoggerProvider;
    this.smsDbBasedBatchDataServiceProvider = smsDbBasedBatchDataServiceProvider;
    this.smsUserDataStrategyProvider = smsUserDataStrategyProvider;
  }

  @Override
  public SmsBatchDataAsyncRequest get() {
    // Each call pulls a fresh value from every provider, so six lookups happen per request built;
    // a provider that throws aborts the build before the module is reached.
    return providesSmsBatchDataAsyncRequest(module, customRequestHandlerProvider.get(), authManagerProvider.get(), clientConfigurationActiveRecordProvider.get(), userDataLoggerProvider.get(), smsDbBasedBatchDataServiceProvider.get(), smsUserDataStrategyProvider.get());
  }

  public static ApplicationModule_ProvidesSmsBatchDataAsyncRequestFactory create(
      ApplicationModule module, Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<SmsDbBasedBatchDataService> smsDbBasedBatchDataServiceProvider,
      Provider<SmsUserDataStrategy> smsUserDataStrategyProvider) {
    // create performs no validation, so a null provider passed here fails only later, with a
    // NullPointerException from get().
    return new ApplicationModule_ProvidesSmsBatchDataAsyncRequestFactory(module, customRequestHandlerProvider, authManagerProvider, clientConfigurationActiveRecordProvider, userDataLoggerProvider, smsDbBasedBatchDataServiceProvider, smsUserDataStrategyProvider);
  }

  public static SmsBatchDataAsyncRequest providesSmsBatchDataAsyncRequest(ApplicationModule instance,
      CustomRequestHandler customRequestHandler, AuthManager authManager,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord,
      UserDataLogger userDataLogger, SmsDbBasedBatchDataService smsDbBasedBatchDataService,
      SmsUserDataStrategy smsUserDataStrategy) {
    // Null arguments reach the module unchecked; only a null request from the module is turned
    // into a NullPointerException with this message.
    return Objects.requireNonNull(instance.providesSmsBatchDataAsyncRequest(customRequestHandler, authManager, clientConfigurationActiveRecord, userDataLogger, smsDbBasedBatchDataService, smsUserDataStrategy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
