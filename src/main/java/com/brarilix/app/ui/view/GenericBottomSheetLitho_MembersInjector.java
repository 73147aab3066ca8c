/*
 * A Dagger members injector that fills the public customRequestHandler and mClientConfig fields of
 * a GenericBottomSheetLitho from two providers. injectMembers gets one value from each provider,
 * the request handler first, and hands it to the static setters, which can also be called
 * directly.
 */
package com.brarilix.app.ui.view;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericBottomSheetLitho_MembersInjector implements MembersInjector<GenericBottomSheetLitho> {
  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  public GenericBottomSheetLitho_MembersInjector(
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider) {

      this.customRequestHandlerProvider = customRequestHandlerProvider;
      this.mClientConfigProvider = mClientConfigProvider;
  }

  public static MembersInjector<GenericBottomSheetLitho> create(
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider) {
      return new GenericBottomSheetLitho_MembersInjector(customRequestHandlerProvider, mClientConfigProvider);
  }

  @Override
  public void injectMembers(GenericBottomSheetLitho instance) {
    // Each injection queries the providers again, so the binding's scope decides whether sheets
    // share instances.
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
  }

  public static void injectCustomRequestHandler(GenericBottomSheetLitho instance, CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectMClientConfig(GenericBottomSheetLitho instance, ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }
}
