/*
 * Fills BiSyncWorker's three @Inject fields, the request queue, AuthManager and the record store,
 * by calling each provider's get once and assigning the value through a static setter per field.
 */
package com.brarilix.app.datasync;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.net.BiRequestQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiSyncWorker_MembersInjector implements MembersInjector<BiSyncWorker> {
  private final Provider<BiRequestQueue> biQueueProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;

  /**
   * Only stores the providers; no instance is fetched until injectMembers.
   */
  public BiSyncWorker_MembersInjector(
      Provider<BiRequestQueue> biQueueProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider) {
    this.biQueueProvider = biQueueProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.dataSyncActiveRecordProvider = dataSyncActiveRecordProvider;
  }

  /**
   * Factory with the same arguments and result as the constructor.
   */
  public static MembersInjector<BiSyncWorker> create(
      Provider<BiRequestQueue> biQueueProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider) {
    return new BiSyncWorker_MembersInjector(
        biQueueProvider, mAuthManagerProvider, dataSyncActiveRecordProvider);
  }

  /**
   * If the queue provider yields null, BiSyncWorker.getQueue builds its own queue on first use.
   */
  @Override
  public void injectMembers(BiSyncWorker instance) {
    injectBiQueue(instance, biQueueProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
  }

  /**
   * Each setter assigns exactly one public field and can be called without an injector instance.
   */
  public static void injectBiQueue(BiSyncWorker instance, BiRequestQueue biQueue) {
    instance.biQueue = biQueue;
  }

  public static void injectMAuthManager(BiSyncWorker instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectDataSyncActiveRecord(
      BiSyncWorker instance, DataSyncActiveRecord dataSyncActiveRecord) {
    instance.dataSyncActiveRecord = dataSyncActiveRecord;
  }
}
