/*
 * Supplies the four dependencies a DynamicDialog needs by taking one instance from each provider
 * and writing it into the dialog's public fields. create wraps the providers in an injector, and
 * injectMembers fills every field in turn. Each static inject method sets a single field, so a
 * caller can assign one dependency without the others. A DynamicDialog uses dynamicViewHelper in
 * its constructor right after injection, so that field must be filled by then.
 */
package com.brarilix.app.ui.android_blb.view;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDialog_MembersInjector implements MembersInjector<DynamicDialog> {
  /**
   * Providers are only queried when injectMembers runs, not when the injector is built.
   */
  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  public DynamicDialog_MembersInjector(Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.mClientConfigProvider = mClientConfigProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  public static MembersInjector<DynamicDialog> create(
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    return new DynamicDialog_MembersInjector(customRequestHandlerProvider,
        mClientConfigProvider, mAuthManagerProvider, dynamicViewHelperProvider);
  }

  @Override
  public void injectMembers(DynamicDialog instance) {
    // Each provider is called once per injection, so a dialog receives whatever instance its
    // provider returns at that moment, assigned in this order.
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }

  public static void injectCustomRequestHandler(DynamicDialog instance,
      CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectMClientConfig(DynamicDialog instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectMAuthManager(DynamicDialog instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectDynamicViewHelper(DynamicDialog instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }
}
