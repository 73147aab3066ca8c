/*
 * Builds DynamicViewHelper objects with their dependencies filled in. The factory keeps ten
 * providers received through its constructor or create. get makes a bare helper with newInstance,
 * takes one value from each provider and assigns it through the static methods of
 * DynamicViewHelper_MembersInjector before returning it. Nothing is cached here, so whether two
 * helpers share a dependency depends on the providers passed in.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.SharedPreferences;

import com.brarilix.app.bi.cep.BackendDrivenSdkEventFactory;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.RetrofitCallService;

import javax.inject.Provider;

public final class DynamicViewHelper_Factory implements Provider<DynamicViewHelper> {
  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<RetrofitCallService> retrofitCallServiceProvider;

  /**
   * This provider and sharedPreferencesProvider are kept apart. They fill two different helper
   * fields, mSharedPreferences and sharedPreferences, with whatever each provider supplies.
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
   * Only stores the providers. None is called until get runs, so a provider that fails shows up at
   * get time, not here.
   */
  public DynamicViewHelper_Factory(Provider<CustomRequestHandler> customRequestHandlerProvider,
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

  @Override
  public DynamicViewHelper get() {
    // Construction comes before injection, so these fields are still unset while
    // DynamicViewHelper's constructor runs. They are assigned one by one below.
    DynamicViewHelper instance = newInstance();
    // Each provider's get is called once per helper, in this fixed order. If a provider throws,
    // the partly filled helper is never returned.
    DynamicViewHelper_MembersInjector.injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    DynamicViewHelper_MembersInjector.injectRetrofitCallService(instance, retrofitCallServiceProvider.get());
    DynamicViewHelper_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    DynamicViewHelper_MembersInjector.injectBackendDrivenSdkEventFactory(instance, backendDrivenSdkEventFactoryProvider.get());
    DynamicViewHelper_MembersInjector.injectMClientConfig(instance, mClientConfigProvider.get());
    DynamicViewHelper_MembersInjector.injectFileUploadUtil(instance, fileUploadUtilProvider.get());
    DynamicViewHelper_MembersInjector.injectCamaraUtil(instance, camaraUtilProvider.get());
    DynamicViewHelper_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    DynamicViewHelper_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    DynamicViewHelper_MembersInjector.injectDownloadFileHelper(instance, downloadFileHelperProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor. The arguments are passed on positionally, so swapping
   * two of the same type, such as the two SharedPreferences providers, would compile but fill the
   * wrong fields.
   */
  public static DynamicViewHelper_Factory create(
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<RetrofitCallService> retrofitCallServiceProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<BackendDrivenSdkEventFactory> backendDrivenSdkEventFactoryProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<FileUploadUtil> fileUploadUtilProvider, Provider<CamaraUtil> camaraUtilProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> mEventBusProvider,
      Provider<DownloadFileHelper> downloadFileHelperProvider) {
    return new DynamicViewHelper_Factory(customRequestHandlerProvider, retrofitCallServiceProvider, mSharedPreferencesProvider, backendDrivenSdkEventFactoryProvider, mClientConfigProvider, fileUploadUtilProvider, camaraUtilProvider, sharedPreferencesProvider, mEventBusProvider, downloadFileHelperProvider);
  }

  /**
   * Gives a helper with no dependencies set. A caller using it directly must inject them, for
   * example with DynamicViewHelper_MembersInjector.injectMembers.
   */
  public static DynamicViewHelper newInstance() {
    return new DynamicViewHelper();
  }
}
