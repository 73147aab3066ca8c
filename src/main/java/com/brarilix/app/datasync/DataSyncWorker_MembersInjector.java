/*
 * Sets the four dependency fields of a DataSyncWorker by implementing Dagger's MembersInjector.
 * The constructor or create() only stores the providers. injectMembers then calls get() on each
 * provider and passes the result to a static setter that writes it straight into the worker's
 * field. Each static setter can also be called alone to set one field without going through the
 * providers.
 */
package com.brarilix.app.datasync;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.net.BiRequestQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSyncWorker_MembersInjector implements MembersInjector<DataSyncWorker> {
  private final Provider<BiRequestQueue> biQueueProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider;

  public DataSyncWorker_MembersInjector(Provider<BiRequestQueue> biQueueProvider,
      Provider<AuthManager> mAuthManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider) {
    this.biQueueProvider = biQueueProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.dataSyncServiceHandlerProvider = dataSyncServiceHandlerProvider;
  }

  public static MembersInjector<DataSyncWorker> create(Provider<BiRequestQueue> biQueueProvider, Provider<AuthManager> mAuthManagerProvider, Provider<EventBus> eventBusProvider, Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider) {
    return new DataSyncWorker_MembersInjector(biQueueProvider, mAuthManagerProvider, eventBusProvider, dataSyncServiceHandlerProvider);
  }

  @Override
  public void injectMembers(DataSyncWorker instance) {
    // Fields are set in the order biQueue, mAuthManager, eventBus, dataSyncServiceHandler; if a
    // provider's get() throws, the fields after it keep their old values while the earlier ones
    // already hold new ones.
    injectBiQueue(instance, biQueueProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectDataSyncServiceHandler(instance, dataSyncServiceHandlerProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null clears the field.
   */
  public static void injectBiQueue(DataSyncWorker instance, BiRequestQueue biQueue) {
    instance.biQueue = biQueue;
  }

  public static void injectMAuthManager(DataSyncWorker instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectEventBus(DataSyncWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDataSyncServiceHandler(DataSyncWorker instance,
      DataSyncServiceHandler dataSyncServiceHandler) {
    instance.dataSyncServiceHandler = dataSyncServiceHandler;
  }
}
