/*
 * Builds a fully wired AuthManager on each get() call. The FCM token service goes through the
 * constructor, and the other seven dependencies are fetched from their providers and set one by
 * one through AuthManager_MembersInjector. The instance is only usable after get() returns, since
 * AuthManager's methods read the injected fields.
 */
package com.brarilix.app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.notifications.FCMTokenService;
import com.brarilix.app.userdata.UserDataWorkManager;

import javax.inject.Provider;

/**
 * Each provider is asked for its value inside get(), not when the factory is created.
 */
public final class AuthManager_Factory implements Provider {
 private final Provider<FCMTokenService> fcmTokenServiceProvider;
 private final Provider<Context> mContextProvider;
 private final Provider<BoltRequestQueue> mRequestQueueProvider;
 private final Provider<SharedPreferences> mSharedPreferencesProvider;
 private final Provider<EventBus> eventBusProvider;
 private final Provider<ProfileActiveRecord> profileActiveRecordProvider;
 private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;
 private final Provider<UserDataWorkManager> userDataWorkManagerProvider;
 /**
  * Stores the eight providers unchanged; nothing is resolved here.
  */
 public AuthManager_Factory(Provider<FCMTokenService> fcmTokenServiceProvider, Provider<Context> mContextProvider, Provider<BoltRequestQueue> mRequestQueueProvider, Provider<SharedPreferences> mSharedPreferencesProvider, Provider<EventBus> eventBusProvider, Provider<ProfileActiveRecord> profileActiveRecordProvider, Provider<ClientConfigurationActiveRecord> mClientConfigProvider, Provider<UserDataWorkManager> userDataWorkManagerProvider) { 
  this.fcmTokenServiceProvider = fcmTokenServiceProvider;
  this.mContextProvider = mContextProvider;
  this.mRequestQueueProvider = mRequestQueueProvider;
  this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  this.eventBusProvider = eventBusProvider;
  this.profileActiveRecordProvider = profileActiveRecordProvider;
  this.mClientConfigProvider = mClientConfigProvider;
  this.userDataWorkManagerProvider = userDataWorkManagerProvider;
 }

 /**
  * Context and preferences are set before the request queue's later users run, but no AuthManager
  * method is called here, so the order of these calls does not affect behaviour.
  */
 @Override
 public AuthManager get() {  AuthManager instance = newInstance(fcmTokenServiceProvider.get());
  AuthManager_MembersInjector.injectMContext(instance, mContextProvider.get());
  AuthManager_MembersInjector.injectMRequestQueue(instance, mRequestQueueProvider.get());
  AuthManager_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  AuthManager_MembersInjector.injectEventBus(instance, eventBusProvider.get());
  AuthManager_MembersInjector.injectProfileActiveRecord(instance, profileActiveRecordProvider.get());
  AuthManager_MembersInjector.injectMClientConfig(instance, mClientConfigProvider.get());
  AuthManager_MembersInjector.injectUserDataWorkManager(instance, userDataWorkManagerProvider.get());
  return instance;
 }

 /**
  * Static entry point that only wraps the constructor.
  */
 public static AuthManager_Factory create(Provider<FCMTokenService> fcmTokenServiceProvider, Provider<Context> mContextProvider, Provider<BoltRequestQueue> mRequestQueueProvider, Provider<SharedPreferences> mSharedPreferencesProvider, Provider<EventBus> eventBusProvider, Provider<ProfileActiveRecord> profileActiveRecordProvider, Provider<ClientConfigurationActiveRecord> mClientConfigProvider, Provider<UserDataWorkManager> userDataWorkManagerProvider) {  
  return new AuthManager_Factory(fcmTokenServiceProvider, mContextProvider, mRequestQueueProvider, mSharedPreferencesProvider, eventBusProvider, profileActiveRecordProvider, mClientConfigProvider, userDataWorkManagerProvider);
 }

 /**
  * Builds an AuthManager with only the FCM service set; every other dependency stays null until
  * injected.
  */
 public static AuthManager newInstance(FCMTokenService fcmTokenService) {
  return new AuthManager(fcmTokenService);
 }
}
