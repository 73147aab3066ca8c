/*
 * Sets the injectable fields of a UserDataSyncHandler that has already been built. injectMembers
 * takes one value from each of its nine providers and assigns it through a matching static method.
 * UserDataSyncHandler_Factory uses the same static methods after construction. The fields are
 * public, so each method is a plain assignment with no checks and no null handling.
 */
package com.brarilix.app.datasync;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.UserDataRequestQueue;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;
import com.brarilix.app.util.LocalPropertiesReader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it can fill in a handler that was constructed somewhere
 * else.
 */
public final class UserDataSyncHandler_MembersInjector
    implements MembersInjector<UserDataSyncHandler> {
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
   * Stores the providers only; values are fetched on each injectMembers call, not here.
   */
  public UserDataSyncHandler_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<LocalPropertiesReader> localPropertiesReaderProvider,
      Provider<UserDataRequestQueue> userDataRequestQueueProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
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
  public static MembersInjector<UserDataSyncHandler> create(
      Provider<EventBus> eventBusProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<LocalPropertiesReader> localPropertiesReaderProvider,
      Provider<UserDataRequestQueue> userDataRequestQueueProvider,
      Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider) {
    return new UserDataSyncHandler_MembersInjector(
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
   * Same order as the factory. The assignments are independent, but the handler's retry policies
   * were built in its constructor before this runs, so a new mClientConfig here does not reach
   * them.
   */
  @Override
  public void injectMembers(UserDataSyncHandler instance) {
    // eventBus carries the events the handler posts: upload completions and sync errors.
    injectEventBus(instance, eventBusProvider.get());
    injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
    // mEventBus is the bus that init registers the handler on and posts the ready event to.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    // mAuthManager gates both the logging of new uploads and the sending of them.
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectLocalPropertiesReader(instance, localPropertiesReaderProvider.get());
    injectUserDataRequestQueue(instance, userDataRequestQueueProvider.get());
    // Overwrites the instance the field was given at its declaration.
    injectForegroundServiceNotificationUtil(instance, foregroundServiceNotificationUtilProvider.get());
  }

  public static void injectEventBus(UserDataSyncHandler instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDataSyncActiveRecord(
      UserDataSyncHandler instance, DataSyncActiveRecord dataSyncActiveRecord) {
    // The store that every record is logged to, read from, updated in and deleted from.
    instance.dataSyncActiveRecord = dataSyncActiveRecord;
  }

  public static void injectMEventBus(UserDataSyncHandler instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMSharedPreferences(
      UserDataSyncHandler instance, SharedPreferences mSharedPreferences) {
    // Holds the latest request id for each data type, which the completion tracking compares
    // against.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMAuthManager(UserDataSyncHandler instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMClientConfig(
      UserDataSyncHandler instance, ClientConfigurationActiveRecord mClientConfig) {
    // The constructor reads it only for the Volley timeouts.
    instance.mClientConfig = mClientConfig;
  }

  public static void injectLocalPropertiesReader(
      UserDataSyncHandler instance, LocalPropertiesReader localPropertiesReader) {
    instance.localPropertiesReader = localPropertiesReader;
  }

  public static void injectUserDataRequestQueue(
      UserDataSyncHandler instance, UserDataRequestQueue userDataRequestQueue) {
    // Receives every delayed request that sync builds.
    instance.userDataRequestQueue = userDataRequestQueue;
  }

  public static void injectForegroundServiceNotificationUtil(
          UserDataSyncHandler instance, ForegroundServiceNotificationUtil foregroundServiceNotificationUtil) {
    instance.foregroundServiceNotificationUtil = foregroundServiceNotificationUtil;
  }
}
