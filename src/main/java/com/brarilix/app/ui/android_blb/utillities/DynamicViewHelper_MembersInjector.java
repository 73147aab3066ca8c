/*
 * Fills the dependency fields of a DynamicViewHelper that already exists. Ten providers are stored
 * at construction. injectMembers takes one value from each and passes it to the matching static
 * inject method, which assigns one field directly. DynamicViewHelper_Factory calls the same static
 * methods, so both paths write the same fields in the same order.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.SharedPreferences;

import com.brarilix.app.bi.cep.BackendDrivenSdkEventFactory;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.RetrofitCallService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Never creates a helper. Calling injectMembers again on the same instance overwrites every field
 * with new values from the providers.
 */
public final class DynamicViewHelper_MembersInjector implements MembersInjector<DynamicViewHelper> {
  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<RetrofitCallService> retrofitCallServiceProvider;

  /**
   * Kept separate from sharedPreferencesProvider. The argument position alone decides which
   * preferences end up in mSharedPreferences and which in sharedPreferences.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<BackendDrivenSdkEventFactory> backendDrivenSdkEventFactoryProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<FileUploadUtil> fileUploadUtilProvider;

  private final Provider<CamaraUtil> camaraUtilProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<DownloadFileHelper> downloadFileHelperProvider;

  /**
   * Keeps the providers only. None of them is called here.
   */
  public DynamicViewHelper_MembersInjector(Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<RetrofitCallService> retrofitCallServiceProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<BackendDrivenSdkEventFactory> backendDrivenSdkEventFactoryProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<FileUploadUtil> fileUploadUtilProvider, Provider<CamaraUtil> camaraUtilProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> mEventBusProvider,
      Provider<DownloadFileHelper> downloadFileHelperProvider) {
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.retrofitCallServiceProvider = retrofitCallServiceProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.backendDrivenSdkEventFactoryProvider = backendDrivenSdkEventFactoryProvider;
    this.mClientConfigProvider = mClientConfigProvider;
    this.fileUploadUtilProvider = fileUploadUtilProvider;
    this.camaraUtilProvider = camaraUtilProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.downloadFileHelperProvider = downloadFileHelperProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers. The providers
   * go to the constructor in the same positional order, where two of the same type could be
   * swapped without a compile error.
   */
  public static MembersInjector<DynamicViewHelper> create(
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<RetrofitCallService> retrofitCallServiceProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<BackendDrivenSdkEventFactory> backendDrivenSdkEventFactoryProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<FileUploadUtil> fileUploadUtilProvider, Provider<CamaraUtil> camaraUtilProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> mEventBusProvider,
      Provider<DownloadFileHelper> downloadFileHelperProvider) {
    return new DynamicViewHelper_MembersInjector(customRequestHandlerProvider, retrofitCallServiceProvider, mSharedPreferencesProvider, backendDrivenSdkEventFactoryProvider, mClientConfigProvider, fileUploadUtilProvider, camaraUtilProvider, sharedPreferencesProvider, mEventBusProvider, downloadFileHelperProvider);
  }

  @Override
  public void injectMembers(DynamicViewHelper instance) {
    // Each field is written once per call in this fixed order. If a provider throws partway
    // through, earlier fields stay set and later ones keep their previous values.
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectRetrofitCallService(instance, retrofitCallServiceProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectBackendDrivenSdkEventFactory(instance, backendDrivenSdkEventFactoryProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectFileUploadUtil(instance, fileUploadUtilProvider.get());
    injectCamaraUtil(instance, camaraUtilProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectDownloadFileHelper(instance, downloadFileHelperProvider.get());
  }

  /**
   * Each static inject method writes straight to a field of DynamicViewHelper, so those fields
   * must be visible within this package. A null argument is stored unchanged, with no check.
   */
  public static void injectCustomRequestHandler(DynamicViewHelper instance,
      CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectRetrofitCallService(DynamicViewHelper instance,
      RetrofitCallService retrofitCallService) {
    instance.retrofitCallService = retrofitCallService;
  }

  public static void injectMSharedPreferences(DynamicViewHelper instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectBackendDrivenSdkEventFactory(DynamicViewHelper instance,
      BackendDrivenSdkEventFactory backendDrivenSdkEventFactory) {
    instance.backendDrivenSdkEventFactory = backendDrivenSdkEventFactory;
  }

  public static void injectMClientConfig(DynamicViewHelper instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectFileUploadUtil(DynamicViewHelper instance,
      FileUploadUtil fileUploadUtil) {
    instance.fileUploadUtil = fileUploadUtil;
  }

  public static void injectCamaraUtil(DynamicViewHelper instance, CamaraUtil camaraUtil) {
    instance.camaraUtil = camaraUtil;
  }

  public static void injectSharedPreferences(DynamicViewHelper instance,
      SharedPreferences sharedPreferences) {
    // Fills the second preferences field from sharedPreferencesProvider, independently of
    // mSharedPreferences above.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectMEventBus(DynamicViewHelper instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectDownloadFileHelper(DynamicViewHelper instance,
      DownloadFileHelper downloadFileHelper) {
    // The last field written by injectMembers and by DynamicViewHelper_Factory.get.
    instance.downloadFileHelper = downloadFileHelper;
  }
}
