/*
 * Fills the dependency fields of a ServerSyncResponseHandler that already exists, for use through
 * Dagger's MembersInjector interface. Six providers are captured at construction and are not
 * called until injectMembers runs. injectMembers then asks each provider for a value and writes it
 * straight into the matching handler field through one static setter per field. Whether a provider
 * hands out a shared or a new object is decided by whoever supplies the providers, not here.
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserFileActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerSyncResponseHandler_MembersInjector implements MembersInjector<ServerSyncResponseHandler> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  /**
   * Only stores the providers, so building the injector resolves no dependency; nothing is fetched
   * until injectMembers.
   */
  public ServerSyncResponseHandler_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.dataSyncActiveRecordProvider = dataSyncActiveRecordProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
  }

  /**
   * Static factory that just forwards to the constructor, so callers can hold the result as the
   * MembersInjector interface rather than this class.
   */
  public static MembersInjector<ServerSyncResponseHandler> create(
      Provider<EventBus> mEventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    return new ServerSyncResponseHandler_MembersInjector(mEventBusProvider,
        mSharedPreferencesProvider, contextProvider, dataSyncActiveRecordProvider, mDaoSessionProvider,
        mUserFileActiveRecordProvider);
  }

  @Override
  public void injectMembers(ServerSyncResponseHandler instance) {
    // Fields are set in this fixed order with one provider call each, so if a provider throws, the
    // fields after it stay unset on the instance.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectContext(instance, contextProvider.get());
    injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
  }

  public static void injectMEventBus(ServerSyncResponseHandler instance, EventBus mEventBus) {
    // Assigns the field directly, so each injected field on the handler must be visible from this
    // package, not private; the same holds for the five setters below.
    instance.mEventBus = mEventBus;
  }

  public static void injectMSharedPreferences(ServerSyncResponseHandler instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectContext(ServerSyncResponseHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectDataSyncActiveRecord(ServerSyncResponseHandler instance,
      DataSyncActiveRecord dataSyncActiveRecord) {
    instance.dataSyncActiveRecord = dataSyncActiveRecord;
  }

  public static void injectMDaoSession(ServerSyncResponseHandler instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMUserFileActiveRecord(ServerSyncResponseHandler instance,
      UserFileActiveRecord mUserFileActiveRecord) {
    instance.mUserFileActiveRecord = mUserFileActiveRecord;
  }
}
