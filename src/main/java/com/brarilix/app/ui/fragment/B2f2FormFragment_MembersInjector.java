/*
 * Dagger members injector that fills the @Inject fields of a B2f2FormFragment. It keeps one
 * Provider per field. injectMembers calls get() on each provider and assigns the result, first the
 * seven fields handled by GenericFormFragment_MembersInjector's static methods, then the six
 * fields declared in B2f2FormFragment through the static methods below. Those static methods can
 * also be called alone to set a single field.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.UserB2f2FeatureActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2f2FormFragment_MembersInjector implements MembersInjector<B2f2FormFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  /**
   * Feeds the parent injector's injectAuthManager, while authManagerProvider2 feeds this class's
   * injectAuthManager; both are called, in that order.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

  private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<ProfileDetailModel> mProfileDetailModelProvider;

  private final Provider<AuthManager> authManagerProvider2;

  private final Provider<UserB2f2FeatureActiveRecord> b2f2FeatureActiveRecordProvider;

  /**
   * Two providers of the same type serve the two fields clientConfigurationActiveRecord and
   * mClientConfig; whether they hand out one object depends on the bindings.
   */
  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  public B2f2FormFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<ProfileDetailModel> mProfileDetailModelProvider,
      Provider<AuthManager> authManagerProvider2,
      Provider<UserB2f2FeatureActiveRecord> b2f2FeatureActiveRecordProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mFormHandlerProvider = mFormHandlerProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.authManagerProvider = authManagerProvider;
    this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
    this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.mProfileDetailModelProvider = mProfileDetailModelProvider;
    this.authManagerProvider2 = authManagerProvider2;
    this.b2f2FeatureActiveRecordProvider = b2f2FeatureActiveRecordProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.mClientConfigProvider = mClientConfigProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. Swapping two
   * Provider arguments of one type, such as the two AuthManager or the two
   * ClientConfigurationActiveRecord providers, still compiles but sends each object to the other
   * field.
   */
  public static MembersInjector<B2f2FormFragment> create(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<ProfileDetailModel> mProfileDetailModelProvider,
      Provider<AuthManager> authManagerProvider2,
      Provider<UserB2f2FeatureActiveRecord> b2f2FeatureActiveRecordProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider) {
    return new B2f2FormFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, chatAnalyticsWrapperProvider, dynamicViewHelperProvider, mProfileDetailModelProvider, authManagerProvider2, b2f2FeatureActiveRecordProvider, clientConfigurationActiveRecordProvider, customRequestHandlerProvider, mClientConfigProvider);}

  @Override
  public void injectMembers(B2f2FormFragment instance) {
    // Parent-class fields are set before the subclass fields, and each provider's get() is called
    // once per injection.
    GenericFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    GenericFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
    GenericFormFragment_MembersInjector.injectMTabActivity(instance, mTabActivityProvider.get());
    GenericFormFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    GenericFormFragment_MembersInjector.injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    // Each remaining call writes a field declared in B2f2FormFragment directly, which works
    // because those fields are public.
    injectMProfileDetailModel(instance, mProfileDetailModelProvider.get());
    injectAuthManager(instance, authManagerProvider2.get());
    injectB2f2FeatureActiveRecord(instance, b2f2FeatureActiveRecordProvider.get());
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
  }

  /**
   * instance.authManager resolves to the field declared in B2f2FormFragment, which is the one its
   * methods read for the user id.
   */
  public static void injectAuthManager(B2f2FormFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectB2f2FeatureActiveRecord(B2f2FormFragment instance,
      UserB2f2FeatureActiveRecord b2f2FeatureActiveRecord) {
    instance.b2f2FeatureActiveRecord = b2f2FeatureActiveRecord;
  }

  public static void injectMProfileDetailModel(B2f2FormFragment instance,
      ProfileDetailModel mProfileDetailModel) {
    instance.mProfileDetailModel = mProfileDetailModel;
  }

  public static void injectClientConfigurationActiveRecord(B2f2FormFragment instance,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }

  public static void injectCustomRequestHandler(B2f2FormFragment instance,
      CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectMClientConfig(B2f2FormFragment instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }
}
