/*
 * Fills the dependency fields of a DataSyncSubscriber that already exists. injectMembers takes one
 * value from each of twelve stored providers and hands it to a static setter that writes the field
 * directly. DataSyncSubscriber_Factory.get() calls these same static setters after constructing a
 * subscriber, so both paths assign the fields in the same order. Because the setters assign fields
 * directly from this package, the target fields on DataSyncSubscriber cannot be private. No field
 * is checked or skipped: every call overwrites all twelve, with null if a provider returns null.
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

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSyncSubscriber_MembersInjector implements MembersInjector<DataSyncSubscriber> {
  // The providers are kept for the injector's whole life and called again on each injectMembers
  // call. Injecting the same subscriber twice therefore asks every provider again and replaces the
  // earlier field values.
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

  // Only stores the providers and calls none of them; a null provider fails later, at
  // injectMembers, with NullPointerException.
  public DataSyncSubscriber_MembersInjector(
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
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

  // Returns the interface type, so callers depend only on injectMembers; the arguments reach the
  // constructor unchanged and in the same order.
  public static MembersInjector<DataSyncSubscriber> create(
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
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
    return new DataSyncSubscriber_MembersInjector(dataSyncActiveRecordProvider, mEventBusProvider, mContextProvider, authManagerProvider, localPropertiesReaderProvider, dataSyncWorkManagerProvider, mSharedPreferencesProvider, dataSyncServiceHandlerProvider, mUserCreditDataActiveRecordProvider, clientConfigurationActiveRecordProvider, mRequestQueueProvider, profileActiveRecordProvider);
  }

  // The instance must not be null: the first setter dereferences it and would throw
  // NullPointerException. If a provider throws partway through, the fields set before it keep
  // their new values and the rest keep their old ones.
  @Override
  public void injectMembers(DataSyncSubscriber instance) {
    // Each provider is read immediately before its own assignment, so a provider that fails leaves
    // the later fields untouched.
    injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectLocalPropertiesReader(instance, localPropertiesReaderProvider.get());
    injectDataSyncWorkManager(instance, dataSyncWorkManagerProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectDataSyncServiceHandler(instance, dataSyncServiceHandlerProvider.get());
    injectMUserCreditDataActiveRecord(instance, mUserCreditDataActiveRecordProvider.get());
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    injectMRequestQueue(instance, mRequestQueueProvider.get());
    injectProfileActiveRecord(instance, profileActiveRecordProvider.get());
  }

  // Static so the factory can set a field without an injector object. It writes the value as
  // given, replacing any earlier one, with no null check.
  public static void injectDataSyncActiveRecord(DataSyncSubscriber instance,
      DataSyncActiveRecord dataSyncActiveRecord) {
    instance.dataSyncActiveRecord = dataSyncActiveRecord;
  }

  // The same event bus value is stored whether it came through injectMembers or the factory.
  public static void injectMEventBus(DataSyncSubscriber instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  // Stores whatever Context the provider supplies; whether it is the application context or a
  // shorter-lived one is decided outside this class.
  public static void injectMContext(DataSyncSubscriber instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectAuthManager(DataSyncSubscriber instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectLocalPropertiesReader(DataSyncSubscriber instance,
      LocalPropertiesReader localPropertiesReader) {
    instance.localPropertiesReader = localPropertiesReader;
  }

  public static void injectDataSyncWorkManager(DataSyncSubscriber instance,
      DataSyncWorkManager dataSyncWorkManager) {
    instance.dataSyncWorkManager = dataSyncWorkManager;
  }

  public static void injectMSharedPreferences(DataSyncSubscriber instance,
      SharedPreferences mSharedPreferences) {
    // The preferences object is stored as supplied; which preferences file it reads is fixed by
    // whoever builds that provider.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectDataSyncServiceHandler(DataSyncSubscriber instance,
      DataSyncServiceHandler dataSyncServiceHandler) {
    instance.dataSyncServiceHandler = dataSyncServiceHandler;
  }

  public static void injectMUserCreditDataActiveRecord(DataSyncSubscriber instance,
      UserCreditDataActiveRecord mUserCreditDataActiveRecord) {
    instance.mUserCreditDataActiveRecord = mUserCreditDataActiveRecord;
  }

  public static void injectClientConfigurationActiveRecord(DataSyncSubscriber instance,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }

  // Direct field write like the others; a caller can use it alone to replace only the request
  // queue on an already injected subscriber.
  public static void injectMRequestQueue(DataSyncSubscriber instance, BoltRequestQueue mRequestQueue) {
    instance.mRequestQueue = mRequestQueue;
  }

  public static void injectProfileActiveRecord(DataSyncSubscriber instance,
      ProfileActiveRecord profileActiveRecord) {
    instance.profileActiveRecord = profileActiveRecord;
  }
}
