/*
 * Creates ready-to-use DataSyncSubscriber objects for dependency injection. get() builds an empty
 * subscriber with its no-argument constructor. It then takes one value from each of twelve stored
 * providers and writes it into the matching field through the static setters of
 * DataSyncSubscriber_MembersInjector. The providers are only stored when the factory is built and
 * are queried again on every get(), so each call returns a new subscriber. Whether two subscribers
 * share a dependency is decided by the provider, not here.
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.util.LocalPropertiesReader;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSyncSubscriber_Factory implements Provider<DataSyncSubscriber> {
  // Each of the twelve final fields is set once in the constructor and read on every get(), so one
  // factory always draws from the same providers.
  private final Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<LocalPropertiesReader> localPropertiesReaderProvider;

  private final Provider<DataSyncWorkManager> dataSyncWorkManagerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider;

  private final Provider<UserCreditDataActiveRecord> mUserCreditDataActiveRecordProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<BoltRequestQueue> mRequestQueueProvider;

  private final Provider<ProfileActiveRecord> profileActiveRecordProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs. There
  // is no null check here: a null provider is only noticed when get() dereferences it and throws
  // NullPointerException.
  public DataSyncSubscriber_Factory(Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<EventBus> mEventBusProvider, Provider<Context> mContextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<LocalPropertiesReader> localPropertiesReaderProvider,
      Provider<DataSyncWorkManager> dataSyncWorkManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider,
      Provider<UserCreditDataActiveRecord> mUserCreditDataActiveRecordProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider) {
    this.dataSyncActiveRecordProvider = dataSyncActiveRecordProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.authManagerProvider = authManagerProvider;
    this.localPropertiesReaderProvider = localPropertiesReaderProvider;
    this.dataSyncWorkManagerProvider = dataSyncWorkManagerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.dataSyncServiceHandlerProvider = dataSyncServiceHandlerProvider;
    this.mUserCreditDataActiveRecordProvider = mUserCreditDataActiveRecordProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.mRequestQueueProvider = mRequestQueueProvider;
    this.profileActiveRecordProvider = profileActiveRecordProvider;
  }

  // Each provider's get() is called exactly once per field, in the fixed order below. If any
  // provider throws, the exception propagates and the partly filled subscriber is never returned,
  // because the return comes only after all twelve assignments.
  @Override
  public DataSyncSubscriber get() {
    // The object exists before any dependency is fetched, so every injected field is still null
    // while DataSyncSubscriber's constructor runs.
    DataSyncSubscriber instance = newInstance();
    DataSyncSubscriber_MembersInjector.injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
    DataSyncSubscriber_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    DataSyncSubscriber_MembersInjector.injectMContext(instance, mContextProvider.get());
    DataSyncSubscriber_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    DataSyncSubscriber_MembersInjector.injectLocalPropertiesReader(instance, localPropertiesReaderProvider.get());
    DataSyncSubscriber_MembersInjector.injectDataSyncWorkManager(instance, dataSyncWorkManagerProvider.get());
    DataSyncSubscriber_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    DataSyncSubscriber_MembersInjector.injectDataSyncServiceHandler(instance, dataSyncServiceHandlerProvider.get());
    DataSyncSubscriber_MembersInjector.injectMUserCreditDataActiveRecord(instance, mUserCreditDataActiveRecordProvider.get());
    DataSyncSubscriber_MembersInjector.injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    DataSyncSubscriber_MembersInjector.injectMRequestQueue(instance, mRequestQueueProvider.get());
    DataSyncSubscriber_MembersInjector.injectProfileActiveRecord(instance, profileActiveRecordProvider.get());
    return instance;
  }

  // Static shortcut that passes the same twelve providers, in the same order, to the constructor.
  public static DataSyncSubscriber_Factory create(
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider, Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider, Provider<AuthManager> authManagerProvider,
      Provider<LocalPropertiesReader> localPropertiesReaderProvider,
      Provider<DataSyncWorkManager> dataSyncWorkManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider,
      Provider<UserCreditDataActiveRecord> mUserCreditDataActiveRecordProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider) {
    return new DataSyncSubscriber_Factory(dataSyncActiveRecordProvider, mEventBusProvider, mContextProvider, authManagerProvider, localPropertiesReaderProvider, dataSyncWorkManagerProvider, mSharedPreferencesProvider, dataSyncServiceHandlerProvider, mUserCreditDataActiveRecordProvider, clientConfigurationActiveRecordProvider, mRequestQueueProvider, profileActiveRecordProvider);
  }

  // Returns a subscriber whose injected fields are all unset; it must go through the member
  // setters, as get() does, before any code that uses those fields.
  public static DataSyncSubscriber newInstance() {
    return new DataSyncSubscriber();
  }
}
