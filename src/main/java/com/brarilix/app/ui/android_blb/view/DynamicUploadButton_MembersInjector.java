/*
 * Fills the seven @Inject fields of DynamicUploadButton from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers then asks each provider for an instance and
 * assigns it through the matching static inject method, in the fields' declaration order. The
 * static methods write the fields directly, so those fields must stay non-private.
 */
package com.brarilix.app.ui.android_blb.view;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.viewmodel.UserFileModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicUploadButton_MembersInjector implements MembersInjector<DynamicUploadButton> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UserFileModel> mUserFileModelProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public DynamicUploadButton_MembersInjector(Provider<AuthManager> authManagerProvider,
      Provider<UserFileModel> mUserFileModelProvider, Provider<EventBus> mEventBusProvider,
      Provider<TabActivity> mTabActivityProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    this.authManagerProvider = authManagerProvider;
    this.mUserFileModelProvider = mUserFileModelProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.mClientConfigProvider = mClientConfigProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  /**
   * Each call returns a new injector that holds references to the same provider objects it was
   * given.
   */
  public static MembersInjector<DynamicUploadButton> create(
      Provider<AuthManager> authManagerProvider,
      Provider<UserFileModel> mUserFileModelProvider, Provider<EventBus> mEventBusProvider,
      Provider<TabActivity> mTabActivityProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    return new DynamicUploadButton_MembersInjector(authManagerProvider, mUserFileModelProvider, mEventBusProvider, mTabActivityProvider, mClientConfigProvider, customRequestHandlerProvider, dynamicViewHelperProvider);
  }

  /**
   * Calls get on every provider on each injection, so whether views share an instance depends on
   * each provider's scope.
   */
  @Override
  public void injectMembers(DynamicUploadButton instance) {
    injectAuthManager(instance, authManagerProvider.get());
    injectMUserFileModel(instance, mUserFileModelProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMTabActivity(instance, mTabActivityProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }

  /**
   * Each inject method overwrites its field unconditionally, with whatever value it is passed.
   */
  public static void injectAuthManager(DynamicUploadButton instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectMUserFileModel(DynamicUploadButton instance,
      UserFileModel mUserFileModel) {
    instance.mUserFileModel = mUserFileModel;
  }

  public static void injectMEventBus(DynamicUploadButton instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMTabActivity(DynamicUploadButton instance, TabActivity mTabActivity) {
    instance.mTabActivity = mTabActivity;
  }

  public static void injectMClientConfig(DynamicUploadButton instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectCustomRequestHandler(DynamicUploadButton instance,
      CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectDynamicViewHelper(DynamicUploadButton instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }
}
