/*
 * Builds OtpManager objects. get() calls the constructor with one event bus, sets seven more
 * fields through the static helpers of OtpManager_MembersInjector, and returns the filled object.
 * Every get() call creates a new OtpManager and asks each of the eight providers for one value.
 * Two separate EventBus providers feed the constructor and the mEventBus field, so the bus the
 * manager registers on and the bus it posts to come from different providers.
 */
package com.brarilix.app.auth;

import android.content.SharedPreferences;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.userdata.sms.SmsReader;

import javax.inject.Provider;

/**
 * The app OtpManager class is responsible for requesting OTP and verifying it.
 *
 */
public final class OtpManager_Factory implements Provider<OtpManager> {
  /**
   * Supplies the bus passed to the constructor, where the new manager registers its subscriber
   * methods.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Supplies the bus assigned to mEventBus, which the manager uses to post OtpResponseEvent and
   * OtpSmsVerifyEvent.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

  private final Provider<SmsReader> mSmsReaderProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  /**
   * Stores the providers only; no value is requested until get() runs.
   */
  public OtpManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<EventBus> mEventBusProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<SmsReader> mSmsReaderProvider, Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.mProfileActiveRecordProvider = mProfileActiveRecordProvider;
    this.mSmsReaderProvider = mSmsReaderProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
  }

  @Override
  public OtpManager get() {
    // The constructor registers the object on the bus before the lines below set its fields, so
    // the object is already subscribed while those fields are still null.
    OtpManager instance = newInstance(eventBusProvider.get());
    OtpManager_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    OtpManager_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    OtpManager_MembersInjector.injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    OtpManager_MembersInjector.injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    OtpManager_MembersInjector.injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
    OtpManager_MembersInjector.injectMSmsReader(instance, mSmsReaderProvider.get());
    OtpManager_MembersInjector.injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static OtpManager_Factory create(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<EventBus> mEventBusProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<SmsReader> mSmsReaderProvider, Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    return new OtpManager_Factory(eventBusProvider, mSharedPreferencesProvider, mEventBusProvider, customRequestHandlerProvider, clientConfigurationActiveRecordProvider, mProfileActiveRecordProvider, mSmsReaderProvider, mLoanActiveRecordProvider);
  }

  /**
   * Runs the constructor alone, so the returned manager is registered on the bus but has none of
   * its injected fields set.
   */
  public static OtpManager newInstance(EventBus eventBus) {
    return new OtpManager(eventBus);
  }
}
