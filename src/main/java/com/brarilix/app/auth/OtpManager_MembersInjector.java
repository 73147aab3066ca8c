/*
 * Fills the seven dependency fields of an OtpManager after it has been built, pulling each value
 * from its own javax.inject Provider. The constructor or create() captures the providers once;
 * injectMembers() then asks every provider for a value and hands it to a static setter that writes
 * one field. The static setters can also be called on their own, so other code can set a single
 * field without an injector. Fields are written directly, so OtpManager must keep them non-private
 * and in this package.
 */
package com.brarilix.app.auth;

import android.content.SharedPreferences;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.userdata.sms.SmsReader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so one injector can inject any number of OtpManager
 * objects, each getting whatever its providers return at that call.
 */
public final class OtpManager_MembersInjector implements MembersInjector<OtpManager> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

  private final Provider<SmsReader> mSmsReaderProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers runs,
   * so a provider that throws fails there, not here.
   */
  public OtpManager_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<SmsReader> mSmsReaderProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.mProfileActiveRecordProvider = mProfileActiveRecordProvider;
    this.mSmsReaderProvider = mSmsReaderProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
  }

  /**
   * Only forwards to the constructor, passing the providers in the same order.
   */
  public static MembersInjector<OtpManager> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<SmsReader> mSmsReaderProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    return new OtpManager_MembersInjector(mSharedPreferencesProvider, mEventBusProvider, customRequestHandlerProvider, clientConfigurationActiveRecordProvider, mProfileActiveRecordProvider, mSmsReaderProvider, mLoanActiveRecordProvider);
  }

  /**
   * Resolves and assigns in a fixed order, one get() per field. If a get() throws, the fields set
   * before it stay assigned and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(OtpManager instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
    injectMSmsReader(instance, mSmsReaderProvider.get());
    injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
  }

  /**
   * Writes the field with no null check, so a null from the provider is stored as is.
   */
  public static void injectMSharedPreferences(OtpManager instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMEventBus(OtpManager instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectCustomRequestHandler(OtpManager instance,
      CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectClientConfigurationActiveRecord(OtpManager instance,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }

  public static void injectMProfileActiveRecord(OtpManager instance,
      ProfileActiveRecord mProfileActiveRecord) {
    instance.mProfileActiveRecord = mProfileActiveRecord;
  }

  public static void injectMSmsReader(OtpManager instance, SmsReader mSmsReader) {
    instance.mSmsReader = mSmsReader;
  }

  public static void injectMLoanActiveRecord(OtpManager instance,
      LoanActiveRecord mLoanActiveRecord) {
    instance.mLoanActiveRecord = mLoanActiveRecord;
  }
}
