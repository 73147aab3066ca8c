package com.brarilix.app.di.modules;

import com.brarilix.app.userdata.newFlow.requestHandler.DataRequestHandler;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.DeviceBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.InstalledAppBatchDataRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.SmsBatchDataAsyncRequest;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for DataRequestHandler. It holds only providers, so none of the three requests is built
 * until get() is called.
 */
public final class ApplicationModule_ProvidesDataRequestHandlerFactory implements Provider<DataRequestHandler> {
  private final ApplicationModule module;

  private final Provider<SmsBatchDataAsyncRequest> smsBatchDataAsyncRequestProvider;

  private final Provider<DeviceBatchDataAsyncRequest> deviceBatchDataAsyncRequestProvider;

  private final Provider<InstalledAppBatchDataRequest> installedAppBatchDataRequestProvider;

  public ApplicationModule_ProvidesDataRequestHandlerFactory(ApplicationModule module,
      Provider<SmsBatchDataAsyncRequest> smsBatchDataAsyncRequestProvider,
      Provider<DeviceBatchDataAsyncRequest> deviceBatchDataAsyncRequestProvider,
      Provider<InstalledAppBatchDataRequest> installedAppBatchDataRequestProvider) {
    this.module = module;
    this.smsBatchDataAsyncRequestProvider = smsBatchDataAsyncRequestProvider;
    this.deviceBatchDataAsyncRequestProvider = deviceBatchDataAsyncRequestProvider;
    this.installedAppBatchDataRequestProvider = installedAppBatchDataRequestProvider;
  }

  /**
   * Gets the SMS, device and installed-app requests in that order from their providers, then
   * passes them to the module. Nothing is cached between calls.
   */
  @Override
  public DataRequestHandler get() {
    return providesDataRequestHandler(module, smsBatchDataAsyncRequestProvider.get(), deviceBatchDataAsyncRequestProvider.get(), installedAppBatchDataRequestProvider.get());
  }

  public static ApplicationModule_ProvidesDataRequestHandlerFactory create(
      ApplicationModule module,
      Provider<SmsBatchDataAsyncRequest> smsBatchDataAsyncRequestProvider,
      Provider<DeviceBatchDataAsyncRequest> deviceBatchDataAsyncRequestProvider,
      Provider<InstalledAppBatchDataRequest> installedAppBatchDataRequestProvider) {
    return new ApplicationModule_ProvidesDataRequestHandlerFactory(module, smsBatchDataAsyncRequestProvider, deviceBatchDataAsyncRequestProvider, installedAppBatchDataRequestProvider);
  }

  /**
   * Static entry for callers that already hold the three requests. A null result from the module
   * ends in NullPointerException, never in a null handler.
   */
  public static DataRequestHandler providesDataRequestHandler(ApplicationModule instance,
      SmsBatchDataAsyncRequest messageBatchDataService,
      DeviceBatchDataAsyncRequest deviceBatchDataService,
      InstalledAppBatchDataRequest installedAppBatchDataRequest) {
    return Objects.requireNonNull(instance.providesDataRequestHandler(messageBatchDataService, deviceBatchDataService, installedAppBatchDataRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}
