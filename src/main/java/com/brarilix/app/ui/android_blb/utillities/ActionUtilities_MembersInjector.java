/*
 * Fills the dependency fields of an ActionUtilities object from thirteen javax.inject providers
 * for Dagger injection. The constructor and create only store the providers, and nothing is
 * fetched until injectMembers runs. That method calls get() once on each provider and passes each
 * result to the matching static inject method. Each static method writes one field directly, so
 * the target fields must be visible within this package, and a caller can also set a single field
 * without building the injector.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.smartcoin.chatlibrary.ChatHandlerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionUtilities_MembersInjector implements MembersInjector<ActionUtilities> {
  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FileUploadUtil> fileUploadUtilProvider;

  /**
   * This provider and mClientConfigProvider supply the same type to two different fields. Each is
   * queried separately, so whether both fields end up holding one shared object depends on how
   * that binding is scoped.
   */
  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ProfileActiveRecord> profileActiveRecordProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<UserFileActiveRecord> userFileActiveRecordProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ChatHandlerFactory> chatHandlerFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector needs no dependency
   * to be ready yet. Two parameters share the ClientConfigurationActiveRecord type, so swapping
   * them at a call site still compiles.
   */
  public ActionUtilities_MembersInjector(Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FileUploadUtil> fileUploadUtilProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider,
      Provider<Context> contextProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<UserFileActiveRecord> userFileActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ChatHandlerFactory> chatHandlerFactoryProvider) {
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.authManagerProvider = authManagerProvider;
    this.fileUploadUtilProvider = fileUploadUtilProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.profileActiveRecordProvider = profileActiveRecordProvider;
    this.contextProvider = contextProvider;
    this.mClientConfigProvider = mClientConfigProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.userFileActiveRecordProvider = userFileActiveRecordProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.chatHandlerFactoryProvider = chatHandlerFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order. It
   * returns the MembersInjector interface, so callers need not depend on this class.
   */
  public static MembersInjector<ActionUtilities> create(
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FileUploadUtil> fileUploadUtilProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider, Provider<Context> contextProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<UserFileActiveRecord> userFileActiveRecordProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ChatHandlerFactory> chatHandlerFactoryProvider) {
    return new ActionUtilities_MembersInjector(customRequestHandlerProvider, authManagerProvider, fileUploadUtilProvider, clientConfigurationActiveRecordProvider, mEventBusProvider, profileActiveRecordProvider, contextProvider, mClientConfigProvider, mLoanActiveRecordProvider, dynamicViewHelperProvider, userFileActiveRecordProvider, mSharedPreferencesProvider, chatHandlerFactoryProvider);
  }

  /**
   * Each call fetches a value from every provider in a fixed order and assigns it, so an unscoped
   * provider may hand a new object to every instance injected. No result is checked for null, so a
   * provider that returns null leaves that field null. If a get() throws, the fields before it are
   * already set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(ActionUtilities instance) {
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectFileUploadUtil(instance, fileUploadUtilProvider.get());
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectProfileActiveRecord(instance, profileActiveRecordProvider.get());
    injectContext(instance, contextProvider.get());
    // mClientConfig gets its value from a second, independent get() call, not from the one used
    // for clientConfigurationActiveRecord earlier.
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    injectUserFileActiveRecord(instance, userFileActiveRecordProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectChatHandlerFactory(instance, chatHandlerFactoryProvider.get());
  }

  /**
   * Each static setter writes one field with no checks. Because it is public and static, a caller
   * can set or replace a single dependency without running injectMembers.
   */
  public static void injectCustomRequestHandler(ActionUtilities instance,
      CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectAuthManager(ActionUtilities instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectFileUploadUtil(ActionUtilities instance,
      FileUploadUtil fileUploadUtil) {
    instance.fileUploadUtil = fileUploadUtil;
  }

  public static void injectClientConfigurationActiveRecord(ActionUtilities instance,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }

  public static void injectMEventBus(ActionUtilities instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectProfileActiveRecord(ActionUtilities instance,
      ProfileActiveRecord profileActiveRecord) {
    instance.profileActiveRecord = profileActiveRecord;
  }

  public static void injectContext(ActionUtilities instance, Context context) {
    instance.context = context;
  }

  /**
   * Writes mClientConfig, a field separate from clientConfigurationActiveRecord even though both
   * hold the same type.
   */
  public static void injectMClientConfig(ActionUtilities instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectMLoanActiveRecord(ActionUtilities instance,
      LoanActiveRecord mLoanActiveRecord) {
    instance.mLoanActiveRecord = mLoanActiveRecord;
  }

  public static void injectDynamicViewHelper(ActionUtilities instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }

  public static void injectUserFileActiveRecord(ActionUtilities instance,
      UserFileActiveRecord userFileActiveRecord) {
    instance.userFileActiveRecord = userFileActiveRecord;
  }

  public static void injectMSharedPreferences(ActionUtilities instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Last in the injectMembers order, so when it runs every other field has already been assigned.
   */
  public static void injectChatHandlerFactory(ActionUtilities instance,
      ChatHandlerFactory chatHandlerFactory) {
    instance.chatHandlerFactory = chatHandlerFactory;
  }
}
