/*
 * Injects nine dependencies into an AnalyticsManager that already exists, such as one made by its
 * no-argument constructor. The constructor or create() keeps the providers; injectMembers() draws
 * one value from each and passes it to a matching static setter, which writes a single field of
 * the instance. AnalyticsManager_Factory shares these static setters and calls them directly after
 * constructing an instance, so the field lists in both classes must change together.
 */
package com.brarilix.app.bi;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncSubscriber;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserExternalBiEventActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no per-instance state, only the providers, so one injector can be reused across many
 * managers.
 */
public final class AnalyticsManager_MembersInjector implements MembersInjector<AnalyticsManager> {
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
   * Saves the providers only; nothing is resolved here, so a provider that throws fails on the
   * first injectMembers call.
   */
  public AnalyticsManager_MembersInjector(Provider<EventBus> eventBusProvider,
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
   * Forwards to the constructor with the same parameter order.
   */
  public static MembersInjector<AnalyticsManager> create(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SessionLengthData> sessionLengthDataProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider,
      Provider<AdWordsTracker> mAdWordsTrackerProvider, Provider<Context> contextProvider,
      Provider<DataSyncSubscriber> mDataSyncSubscriberProvider,
      Provider<UserExternalBiEventActiveRecord> userExternalBiEventActiveRecordProvider) {
    return new AnalyticsManager_MembersInjector(eventBusProvider, mSharedPreferencesProvider, sessionLengthDataProvider, mAuthManagerProvider, mDataSyncActiveRecordProvider, mAdWordsTrackerProvider, contextProvider, mDataSyncSubscriberProvider, userExternalBiEventActiveRecordProvider);
  }

  /**
   * Resolves every provider once per call, in declaration order, and assigns each result; calling
   * it twice replaces all nine fields with new get() results. A get() that throws stops the
   * sequence, leaving earlier fields set and later ones untouched.
   */
  @Override
  public void injectMembers(AnalyticsManager instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectSessionLengthData(instance, sessionLengthDataProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMDataSyncActiveRecord(instance, mDataSyncActiveRecordProvider.get());
    // The tracker arrives as its provider builds it; if that provider does not call init(), the
    // tracker is still off the bus.
    injectMAdWordsTracker(instance, mAdWordsTrackerProvider.get());
    injectContext(instance, contextProvider.get());
    injectMDataSyncSubscriber(instance, mDataSyncSubscriberProvider.get());
    injectUserExternalBiEventActiveRecord(instance, userExternalBiEventActiveRecordProvider.get());
  }

  /**
   * The setters write fields directly with no checks, so a null value is stored as is; the target
   * fields must stay visible to this package.
   */
  public static void injectEventBus(AnalyticsManager instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMSharedPreferences(AnalyticsManager instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectSessionLengthData(AnalyticsManager instance,
      SessionLengthData sessionLengthData) {
    instance.sessionLengthData = sessionLengthData;
  }

  public static void injectMAuthManager(AnalyticsManager instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMDataSyncActiveRecord(AnalyticsManager instance,
      DataSyncActiveRecord mDataSyncActiveRecord) {
    instance.mDataSyncActiveRecord = mDataSyncActiveRecord;
  }

  public static void injectMAdWordsTracker(AnalyticsManager instance,
      AdWordsTracker mAdWordsTracker) {
    instance.mAdWordsTracker = mAdWordsTracker;
  }

  public static void injectContext(AnalyticsManager instance, Context context) {
    instance.context = context;
  }

  public static void injectMDataSyncSubscriber(AnalyticsManager instance,
      DataSyncSubscriber mDataSyncSubscriber) {
    instance.mDataSyncSubscriber = mDataSyncSubscriber;
  }

  /**
   * Last field in the sequence, so a failure in any earlier provider leaves it unset.
   */
  public static void injectUserExternalBiEventActiveRecord(AnalyticsManager instance,
      UserExternalBiEventActiveRecord userExternalBiEventActiveRecord) {
    instance.userExternalBiEventActiveRecord = userExternalBiEventActiveRecord;
  }
}
