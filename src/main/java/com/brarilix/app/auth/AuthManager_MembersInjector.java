/*
 * Fills the dependency fields of an existing AuthManager with values taken from seven providers.
 * injectMembers calls each provider's get() once and passes the result to a matching static inject
 * helper, which assigns one AuthManager field. The providers are stored at construction and are
 * not called until injectMembers runs. The static helpers can also be called on their own to set a
 * single field without an injector instance.
 */
package com.brarilix.app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.userdata.UserDataWorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthManager_MembersInjector implements MembersInjector<AuthManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<BoltRequestQueue> mRequestQueueProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ProfileActiveRecord> profileActiveRecordProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<UserDataWorkManager> userDataWorkManagerProvider;

  /**
   * Stores the seven providers only; none of them is asked for a value here, so building the
   * injector creates no dependency.
   */
  public AuthManager_MembersInjector(Provider<Context> mContextProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<UserDataWorkManager> userDataWorkManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mRequestQueueProvider = mRequestQueueProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.profileActiveRecordProvider = profileActiveRecordProvider;
    this.mClientConfigProvider = mClientConfigProvider;
    this.userDataWorkManagerProvider = userDataWorkManagerProvider;
  }

  /**
   * Static entry point that builds an injector from the same seven providers, taken in the same
   * order as the constructor.
   */
  public static MembersInjector<AuthManager> create(Provider<Context> mContextProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<UserDataWorkManager> userDataWorkManagerProvider) {
    return new AuthManager_MembersInjector(mContextProvider, mRequestQueueProvider, mSharedPreferencesProvider, eventBusProvider, profileActiveRecordProvider, mClientConfigProvider, userDataWorkManagerProvider);
  }

  @Override
  public void injectMembers(AuthManager instance) {
    // Each provider is queried once per call, in the order listed, so injecting two AuthManager
    // objects takes two get() results from every provider; whether those are the same object
    // depends on the provider.
    injectMContext(instance, mContextProvider.get());
    injectMRequestQueue(instance, mRequestQueueProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectProfileActiveRecord(instance, profileActiveRecordProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectUserDataWorkManager(instance, userDataWorkManagerProvider.get());
  }

  /**
   * Assigns the field directly from another class, which works only while AuthManager keeps the
   * field visible within this package; the same holds for every helper below.
   */
  public static void injectEventBus(AuthManager instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMClientConfig(AuthManager instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectMContext(AuthManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMRequestQueue(AuthManager instance, BoltRequestQueue mRequestQueue) {
    instance.mRequestQueue = mRequestQueue;
  }

  public static void injectMSharedPreferences(AuthManager instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectProfileActiveRecord(AuthManager instance,
      ProfileActiveRecord profileActiveRecord) {
    instance.profileActiveRecord = profileActiveRecord;
  }

  public static void injectUserDataWorkManager(AuthManager instance,
      UserDataWorkManager userDataWorkManager) {
    instance.userDataWorkManager = userDataWorkManager;
  }
}
