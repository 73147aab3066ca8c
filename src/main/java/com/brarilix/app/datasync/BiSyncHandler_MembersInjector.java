/*
 * Fills BiSyncHandler's public @Inject fields from seven Dagger providers. injectMembers calls
 * each provider's get once, in field order, and hands the value to a static setter that assigns
 * one field; create and the constructor only store the providers. BiSyncHandler's constructor
 * reads mClientConfig right after its inject call, so that field must be set by then for the
 * configured timeouts to apply.
 */
package com.brarilix.app.datasync;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiSyncHandler_MembersInjector implements MembersInjector<BiSyncHandler> {
  /**
   * Each provider decides per get call whether a new or a shared instance comes back; this class
   * only stores them.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ServerSyncResponseHandler> mServerSyncResponseHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider;

  /**
   * Providers are stored as given; nothing is fetched until injectMembers runs.
   */
  public BiSyncHandler_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ServerSyncResponseHandler> mServerSyncResponseHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
    this.eventBusProvider = eventBusProvider;
    this.dataSyncActiveRecordProvider = dataSyncActiveRecordProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mServerSyncResponseHandlerProvider = mServerSyncResponseHandlerProvider;
    this.mClientConfigProvider = mClientConfigProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.foregroundServiceNotificationUtilProvider = foregroundServiceNotificationUtilProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<BiSyncHandler> create(
      Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ServerSyncResponseHandler> mServerSyncResponseHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
    return new BiSyncHandler_MembersInjector(
        eventBusProvider,
        dataSyncActiveRecordProvider,
        mSharedPreferencesProvider,
        mServerSyncResponseHandlerProvider,
        mClientConfigProvider,
        mAuthManagerProvider,
        foregroundServiceNotificationUtilProvider);
  }

  /**
   * Seven gets and seven assignments, one per field; a provider that throws leaves the later
   * fields as they were.
   */
  @Override
  public void injectMembers(BiSyncHandler instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMServerSyncResponseHandler(instance, mServerSyncResponseHandlerProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectForegroundServiceNotificationUtil(instance, foregroundServiceNotificationUtilProvider.get());
  }

  /**
   * The static setters let injection code assign one field without building an injector.
   */
  public static void injectEventBus(BiSyncHandler instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDataSyncActiveRecord(BiSyncHandler instance,
      DataSyncActiveRecord dataSyncActiveRecord) {
    instance.dataSyncActiveRecord = dataSyncActiveRecord;
  }

  public static void injectMSharedPreferences(BiSyncHandler instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMServerSyncResponseHandler(BiSyncHandler instance,
      ServerSyncResponseHandler mServerSyncResponseHandler) {
    instance.mServerSyncResponseHandler = mServerSyncResponseHandler;
  }

  /**
   * This value decides whether BiSyncHandler uses the configured Volley timeouts or its 180000 ms
   * fallback.
   */
  public static void injectMClientConfig(BiSyncHandler instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectMAuthManager(BiSyncHandler instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  /**
   * Overwrites the instance BiSyncHandler creates in its field initializer.
   */
  public static void injectForegroundServiceNotificationUtil(
      BiSyncHandler instance,
      ForegroundServiceNotificationUtil foregroundServiceNotificationUtil) {
    instance.foregroundServiceNotificationUtil = foregroundServiceNotificationUtil;
  }
}
