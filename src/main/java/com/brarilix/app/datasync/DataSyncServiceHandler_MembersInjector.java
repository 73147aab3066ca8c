/*
 * Fills the injectable fields of an existing DataSyncServiceHandler under Dagger's MembersInjector
 * contract. An instance keeps ten providers; injectMembers resolves each one and hands the value
 * to a static setter that writes straight into the handler's field. DataSyncServiceHandler_Factory
 * also calls these static setters right after it constructs a handler, so both paths set the same
 * fields in the same order. AuthManager has no provider here because the handler receives it
 * through its constructor.
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.net.FileUploadService;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSyncServiceHandler_MembersInjector implements MembersInjector<DataSyncServiceHandler> {
  /**
   * Providers are resolved anew on every injectMembers call rather than once in the constructor,
   * so each injected handler gets whatever its provider returns at that moment.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileUploadService> mFileUploadServiceProvider;

  private final Provider<BoltRequestQueue> mRequestQueueProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ServerSyncResponseHandler> mServerSyncResponseHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider;

  /**
   * Only stores the providers; nothing is resolved at construction.
   */
  public DataSyncServiceHandler_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<Context> contextProvider, Provider<FileUploadService> mFileUploadServiceProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ServerSyncResponseHandler> mServerSyncResponseHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<Context> mContextProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
    this.eventBusProvider = eventBusProvider;
    this.dataSyncActiveRecordProvider = dataSyncActiveRecordProvider;
    this.contextProvider = contextProvider;
    this.mFileUploadServiceProvider = mFileUploadServiceProvider;
    this.mRequestQueueProvider = mRequestQueueProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mServerSyncResponseHandlerProvider = mServerSyncResponseHandlerProvider;
    this.mClientConfigProvider = mClientConfigProvider;
    this.mContextProvider = mContextProvider;
    this.foregroundServiceNotificationUtilProvider = foregroundServiceNotificationUtilProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector. The parameter order
   * must match the constructor, and the two Provider<Context> arguments cannot be told apart by
   * type.
   */
  public static MembersInjector<DataSyncServiceHandler> create(
      Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<Context> contextProvider, Provider<FileUploadService> mFileUploadServiceProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ServerSyncResponseHandler> mServerSyncResponseHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<Context> mContextProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
    return new DataSyncServiceHandler_MembersInjector(eventBusProvider, dataSyncActiveRecordProvider, contextProvider, mFileUploadServiceProvider, mRequestQueueProvider, mSharedPreferencesProvider, mServerSyncResponseHandlerProvider, mClientConfigProvider, mContextProvider, foregroundServiceNotificationUtilProvider);
  }

  @Override
  public void injectMembers(DataSyncServiceHandler instance) {
    // Keep this order identical to the factory's get(). If a provider throws, injection stops
    // partway, and the fields after it keep whatever they held before.
    injectEventBus(instance, eventBusProvider.get());
    injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
    injectContext(instance, contextProvider.get());
    injectMFileUploadService(instance, mFileUploadServiceProvider.get());
    injectMRequestQueue(instance, mRequestQueueProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMServerSyncResponseHandler(instance, mServerSyncResponseHandlerProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectForegroundServiceNotificationUtil(instance, foregroundServiceNotificationUtilProvider.get());
  }

  /**
   * The setters assign fields directly, which compiles only while the handler's fields are not
   * private and the handler stays in this package; making a field private breaks its setter.
   */
  public static void injectEventBus(DataSyncServiceHandler instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDataSyncActiveRecord(DataSyncServiceHandler instance,
      DataSyncActiveRecord dataSyncActiveRecord) {
    instance.dataSyncActiveRecord = dataSyncActiveRecord;
  }

  public static void injectContext(DataSyncServiceHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectMFileUploadService(DataSyncServiceHandler instance,
      FileUploadService mFileUploadService) {
    instance.mFileUploadService = mFileUploadService;
  }

  public static void injectMRequestQueue(DataSyncServiceHandler instance,
      BoltRequestQueue mRequestQueue) {
    instance.mRequestQueue = mRequestQueue;
  }

  public static void injectMSharedPreferences(DataSyncServiceHandler instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMServerSyncResponseHandler(DataSyncServiceHandler instance,
      ServerSyncResponseHandler mServerSyncResponseHandler) {
    instance.mServerSyncResponseHandler = mServerSyncResponseHandler;
  }

  public static void injectMClientConfig(DataSyncServiceHandler instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  /**
   * Sets mContext from mContextProvider, independently of the context field that injectContext
   * sets from contextProvider.
   */
  public static void injectMContext(DataSyncServiceHandler instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectForegroundServiceNotificationUtil(
      DataSyncServiceHandler instance,
      ForegroundServiceNotificationUtil foregroundServiceNotificationUtil) {
    instance.foregroundServiceNotificationUtil = foregroundServiceNotificationUtil;
  }
}
