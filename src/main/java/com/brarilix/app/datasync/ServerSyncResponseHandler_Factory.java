/*
 * Builds ServerSyncResponseHandler instances for Dagger. get() calls the constructor with the
 * application and a DaoSession, then fills the handler's six @Inject fields through
 * ServerSyncResponseHandler_MembersInjector. The factory holds two separate DaoSession providers,
 * one for the constructor argument and one for the mDaoSession field. Because the field is
 * injected after the constructor has set it, the field-injected session is the one left in
 * mDaoSession. Each get() call creates a new handler and asks every provider for a value once.
 */
package com.brarilix.app.datasync;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserFileActiveRecord;

import in.rebase.app.BaseApplication;

import javax.inject.Provider;

public final class ServerSyncResponseHandler_Factory implements Provider<ServerSyncResponseHandler> {
  private final Provider<BaseApplication> baseApplicationProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  public ServerSyncResponseHandler_Factory(Provider<BaseApplication> baseApplicationProvider,
      Provider<DaoSession> daoSessionProvider, Provider<EventBus> mEventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    this.baseApplicationProvider = baseApplicationProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.dataSyncActiveRecordProvider = dataSyncActiveRecordProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
  }

  @Override
  public ServerSyncResponseHandler get() {
    // The returned handler is not yet subscribed to anything. Its init() must still run to
    // register with the event bus and create the active-record cache that updateRecord reads.
    ServerSyncResponseHandler instance = newInstance(baseApplicationProvider.get(), daoSessionProvider.get());
    ServerSyncResponseHandler_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    ServerSyncResponseHandler_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    ServerSyncResponseHandler_MembersInjector.injectContext(instance, contextProvider.get());
    ServerSyncResponseHandler_MembersInjector.injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
    ServerSyncResponseHandler_MembersInjector.injectMDaoSession(instance, mDaoSessionProvider.get());
    ServerSyncResponseHandler_MembersInjector.injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no provider is read until get() is called.
   */
  public static ServerSyncResponseHandler_Factory create(
      Provider<BaseApplication> baseApplicationProvider, Provider<DaoSession> daoSessionProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    return new ServerSyncResponseHandler_Factory(baseApplicationProvider, daoSessionProvider, mEventBusProvider, mSharedPreferencesProvider, contextProvider, dataSyncActiveRecordProvider, mDaoSessionProvider, mUserFileActiveRecordProvider);
  }

  /**
   * Bypasses field injection, so only applicationComponent and mDaoSession are set. mEventBus,
   * mSharedPreferences, context, dataSyncActiveRecord and mUserFileActiveRecord stay null until
   * injected.
   */
  public static ServerSyncResponseHandler newInstance(BaseApplication baseApplication,
      DaoSession daoSession) {
    return new ServerSyncResponseHandler(baseApplication, daoSession);
  }
}
