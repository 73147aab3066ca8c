/*
 * Sets BulkSyncWorker's @Inject fields from Dagger providers. It keeps one provider per field, and
 * injectMembers asks each provider for a value and writes it straight into the worker's public
 * field. Each static inject method sets a single field, so other Dagger code can fill a worker
 * without building this class.
 */
package com.brarilix.app.datasync;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.net.BiRequestQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkSyncWorker_MembersInjector implements MembersInjector<BulkSyncWorker> {
  private final Provider<BiRequestQueue> biQueueProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider;

  public BulkSyncWorker_MembersInjector(Provider<BiRequestQueue> biQueueProvider,
      Provider<AuthManager> mAuthManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider) {
    this.biQueueProvider = biQueueProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.dataSyncServiceHandlerProvider = dataSyncServiceHandlerProvider;
  }

  /**
   * Builds an injector around the given providers; it only stores them and fetches nothing until
   * injectMembers runs.
   */
  public static MembersInjector<BulkSyncWorker> create(Provider<BiRequestQueue> biQueueProvider,
      Provider<AuthManager> mAuthManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider) {
    return new BulkSyncWorker_MembersInjector(biQueueProvider, mAuthManagerProvider, eventBusProvider, dataSyncServiceHandlerProvider);
  }

  /**
   * Each provider's get() is called once per injection, in the order biQueue, mAuthManager,
   * eventBus, dataSyncServiceHandler; whether the same object comes back each time is decided by
   * the provider's binding.
   */
  @Override
  public void injectMembers(BulkSyncWorker instance) {
    injectBiQueue(instance, biQueueProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectDataSyncServiceHandler(instance, dataSyncServiceHandlerProvider.get());
  }

  public static void injectBiQueue(BulkSyncWorker instance, BiRequestQueue biQueue) {
    instance.biQueue = biQueue;
  }

  public static void injectMAuthManager(BulkSyncWorker instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectEventBus(BulkSyncWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDataSyncServiceHandler(BulkSyncWorker instance,
      DataSyncServiceHandler dataSyncServiceHandler) {
    instance.dataSyncServiceHandler = dataSyncServiceHandler;
  }
}
