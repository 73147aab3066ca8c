/*
 * Creates an AnalyticsManager and fills its nine dependency fields, each from its own provider,
 * every time get() is called. The object is built with the no-argument constructor, then its
 * fields are written one by one through the static setters of AnalyticsManager_MembersInjector.
 * Because of that, this factory and that injector leave an instance in the same state. The
 * providers are stored at construction and are called only inside get().
 */
package com.brarilix.app.bi;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncSubscriber;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserExternalBiEventActiveRecord;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Provider<AnalyticsManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<SessionLengthData> sessionLengthDataProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider;

  private final Provider<AdWordsTracker> mAdWordsTrackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataSyncSubscriber> mDataSyncSubscriberProvider;

  private final Provider<UserExternalBiEventActiveRecord> userExternalBiEventActiveRecordProvider;

  /**
   * Parameter order is the same as in create() and in the members injector's constructor, with the
   * context provider between the AdWords tracker and data sync subscriber providers.
   */
  public AnalyticsManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SessionLengthData> sessionLengthDataProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider,
      Provider<AdWordsTracker> mAdWordsTrackerProvider, Provider<Context> contextProvider,
      Provider<DataSyncSubscriber> mDataSyncSubscriberProvider,
      Provider<UserExternalBiEventActiveRecord> userExternalBiEventActiveRecordProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.sessionLengthDataProvider = sessionLengthDataProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mDataSyncActiveRecordProvider = mDataSyncActiveRecordProvider;
    this.mAdWordsTrackerProvider = mAdWordsTrackerProvider;
    this.contextProvider = contextProvider;
    this.mDataSyncSubscriberProvider = mDataSyncSubscriberProvider;
    this.userExternalBiEventActiveRecordProvider = userExternalBiEventActiveRecordProvider;
  }

  /**
   * Fields are set only after the constructor returns, so AnalyticsManager's constructor cannot
   * use any of them. The order of the get() calls matters only if a provider has side effects; for
   * example, the AdWords tracker provider runs before the context provider.
   */
  @Override
  public AnalyticsManager get() {
    AnalyticsManager instance = newInstance();
    AnalyticsManager_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    AnalyticsManager_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    AnalyticsManager_MembersInjector.injectSessionLengthData(instance, sessionLengthDataProvider.get());
    AnalyticsManager_MembersInjector.injectMAuthManager(instance, mAuthManagerProvider.get());
    AnalyticsManager_MembersInjector.injectMDataSyncActiveRecord(instance, mDataSyncActiveRecordProvider.get());
    // Receives whatever the tracker provider returns; if AdWordsTracker_Factory is behind it, that
    // is a new tracker that is not yet registered on the bus.
    AnalyticsManager_MembersInjector.injectMAdWordsTracker(instance, mAdWordsTrackerProvider.get());
    AnalyticsManager_MembersInjector.injectContext(instance, contextProvider.get());
    AnalyticsManager_MembersInjector.injectMDataSyncSubscriber(instance, mDataSyncSubscriberProvider.get());
    AnalyticsManager_MembersInjector.injectUserExternalBiEventActiveRecord(instance, userExternalBiEventActiveRecordProvider.get());
    return instance;
  }

  public static AnalyticsManager_Factory create(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SessionLengthData> sessionLengthDataProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider,
      Provider<AdWordsTracker> mAdWordsTrackerProvider, Provider<Context> contextProvider,
      Provider<DataSyncSubscriber> mDataSyncSubscriberProvider,
      Provider<UserExternalBiEventActiveRecord> userExternalBiEventActiveRecordProvider) {
    return new AnalyticsManager_Factory(eventBusProvider, mSharedPreferencesProvider, sessionLengthDataProvider, mAuthManagerProvider, mDataSyncActiveRecordProvider, mAdWordsTrackerProvider, contextProvider, mDataSyncSubscriberProvider, userExternalBiEventActiveRecordProvider);
  }

  /**
   * Bare instance with all nine fields unset.
   */
  public static AnalyticsManager newInstance() {
    return new AnalyticsManager();
  }
}
