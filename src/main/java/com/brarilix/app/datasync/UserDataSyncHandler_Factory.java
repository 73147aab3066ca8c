/*
 * Builds UserDataSyncHandler instances for dependency injection. get calls the constructor with
 * the provided context, and the constructor already runs the application component's injection.
 * get then sets each of the nine remaining fields again from this factory's providers, through the
 * static methods of UserDataSyncHandler_MembersInjector. Each call to get builds a new handler;
 * whether the dependencies are shared depends on how the providers are bound.
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.UserDataRequestQueue;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;
import com.brarilix.app.util.LocalPropertiesReader;

import javax.inject.Provider;

/**
 * Holds ten providers: one for the context and one per injected field. eventBus and mEventBus have
 * separate providers, so whether they yield the same bus depends on their bindings.
 */
public final class UserDataSyncHandler_Factory implements Provider<UserDataSyncHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<LocalPropertiesReader> localPropertiesReaderProvider;

  private final Provider<UserDataRequestQueue> userDataRequestQueueProvider;

  private final Provider<ForegroundServiceNotificationUtil>
      foregroundServiceNotificationUtilProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public UserDataSyncHandler_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<LocalPropertiesReader> localPropertiesReaderProvider,
      Provider<UserDataRequestQueue> userDataRequestQueueProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.dataSyncActiveRecordProvider = dataSyncActiveRecordProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mClientConfigProvider = mClientConfigProvider;
    this.localPropertiesReaderProvider = localPropertiesReaderProvider;
    this.userDataRequestQueueProvider = userDataRequestQueueProvider;
    this.foregroundServiceNotificationUtilProvider = foregroundServiceNotificationUtilProvider;
  }

  /**
   * Static entry point that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static UserDataSyncHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<LocalPropertiesReader> localPropertiesReaderProvider,
      Provider<UserDataRequestQueue> userDataRequestQueueProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
    return new UserDataSyncHandler_Factory(
        contextProvider,
        eventBusProvider,
        dataSyncActiveRecordProvider,
        mEventBusProvider,
        mSharedPreferencesProvider,
        mAuthManagerProvider,
        mClientConfigProvider,
        localPropertiesReaderProvider,
        userDataRequestQueueProvider,
        foregroundServiceNotificationUtilProvider);
  }

  /**
   * Runs only the constructor. The returned handler has whatever the application component
   * injected, plus retry policies built from mClientConfig at that moment.
   */
  public static UserDataSyncHandler newInstance(Context context) {
    return new UserDataSyncHandler(context);
  }

  @Override
  public UserDataSyncHandler get() {
    // The context is fetched first because the constructor needs it. The field writes that follow
    // happen after the retry policies are built, so a different mClientConfig here does not change
    // them.
    UserDataSyncHandler instance = newInstance(contextProvider.get());
    UserDataSyncHandler_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    UserDataSyncHandler_MembersInjector.injectDataSyncActiveRecord(
        instance, dataSyncActiveRecordProvider.get());
    UserDataSyncHandler_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    UserDataSyncHandler_MembersInjector.injectMSharedPreferences(
        instance, mSharedPreferencesProvider.get());
    UserDataSyncHandler_MembersInjector.injectMAuthManager(instance, mAuthManagerProvider.get());
    UserDataSyncHandler_MembersInjector.injectMClientConfig(instance, mClientConfigProvider.get());
    UserDataSyncHandler_MembersInjector.injectLocalPropertiesReader(
        instance, localPropertiesReaderProvider.get());
    UserDataSyncHandler_MembersInjector.injectUserDataRequestQueue(
        instance, userDataRequestQueueProvider.get());
    UserDataSyncHandler_MembersInjector.injectForegroundServiceNotificationUtil(
        instance, foregroundServiceNotificationUtilProvider.get());
    // The handler is not yet initialized: init must still be called to register it on mEventBus
    // before upload events reach it.
    return instance;
  }
}
