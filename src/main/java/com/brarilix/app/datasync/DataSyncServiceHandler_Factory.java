/*
 * Builds a DataSyncServiceHandler for a Dagger graph. The handler is constructed with an
 * AuthManager, and then ten more fields are filled in through
 * DataSyncServiceHandler_MembersInjector's static setters. Each dependency arrives as a
 * javax.inject.Provider and is resolved only when get() runs, so the factory can exist before any
 * dependency does. Every get() call asks each provider once and returns a new handler; whether the
 * dependencies themselves are shared depends on the providers handed to create().
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.net.FileUploadService;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;

import javax.inject.Provider;

public final class DataSyncServiceHandler_Factory implements Provider<DataSyncServiceHandler> {
  /**
   * Supplies the only constructor argument; every other provider below feeds a field setter after
   * construction.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;

  /**
   * The handler has two Context fields, context and mContext, and each gets its own provider, so
   * the two may end up holding different objects.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileUploadService> mFileUploadServiceProvider;

  private final Provider<BoltRequestQueue> mRequestQueueProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ServerSyncResponseHandler> mServerSyncResponseHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider;

  /**
   * Only stores the providers; no dependency is created until get() is called.
   */
  public DataSyncServiceHandler_Factory(Provider<AuthManager> authManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<Context> contextProvider, Provider<FileUploadService> mFileUploadServiceProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ServerSyncResponseHandler> mServerSyncResponseHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<Context> mContextProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
    this.authManagerProvider = authManagerProvider;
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

  @Override
  public DataSyncServiceHandler get() {
    // Construction must come first because the setters below need an existing instance;
    // AuthManager is the one dependency passed to the constructor rather than assigned to a field.
    DataSyncServiceHandler instance =
        newInstance(authManagerProvider.get());
    // The fields are assigned in the same order that injectMembers uses, so both ways of building
    // a handler fill the same ten fields. A provider that throws partway stops get() before the
    // instance is returned.
    DataSyncServiceHandler_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    DataSyncServiceHandler_MembersInjector.injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
    DataSyncServiceHandler_MembersInjector.injectContext(instance, contextProvider.get());
    DataSyncServiceHandler_MembersInjector.injectMFileUploadService(instance, mFileUploadServiceProvider.get());
    DataSyncServiceHandler_MembersInjector.injectMRequestQueue(instance, mRequestQueueProvider.get());
    DataSyncServiceHandler_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    DataSyncServiceHandler_MembersInjector.injectMServerSyncResponseHandler(instance, mServerSyncResponseHandlerProvider.get());
    DataSyncServiceHandler_MembersInjector.injectMClientConfig(instance, mClientConfigProvider.get());
    DataSyncServiceHandler_MembersInjector.injectMContext(instance, mContextProvider.get());
    DataSyncServiceHandler_MembersInjector.injectForegroundServiceNotificationUtil(instance, foregroundServiceNotificationUtilProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. The argument order must match the constructor, because two
   * parameters share the type Provider<Context>; swapping them still compiles but assigns context
   * and mContext the wrong way round.
   */
  public static DataSyncServiceHandler_Factory create(
      Provider<AuthManager> authManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<Context> contextProvider, Provider<FileUploadService> mFileUploadServiceProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ServerSyncResponseHandler> mServerSyncResponseHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<Context> mContextProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
    return new DataSyncServiceHandler_Factory(authManagerProvider, eventBusProvider, dataSyncActiveRecordProvider, contextProvider, mFileUploadServiceProvider, mRequestQueueProvider, mSharedPreferencesProvider, mServerSyncResponseHandlerProvider, mClientConfigProvider, mContextProvider, foregroundServiceNotificationUtilProvider);
  }

  /**
   * Lets a caller that already holds an AuthManager build a handler without providers; none of the
   * other fields are set until the members injector runs on the result.
   */
  public static DataSyncServiceHandler newInstance(AuthManager authManager) {
    return new DataSyncServiceHandler(authManager);
  }
}
