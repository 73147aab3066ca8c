/*
 * Sets the four injected fields of AnimationDialog, which is what the user component's inject call
 * relies on. One Provider is stored per field. injectMembers takes a value from each Provider and
 * hands it to the matching static setter. Each setter does a single field assignment, so it can
 * also be called alone to set one field.
 */
package com.brarilix.app.ui.android_blb.view;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimationDialog_MembersInjector implements MembersInjector<AnimationDialog> {
  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  public AnimationDialog_MembersInjector(Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<TabActivity> mTabActivityProvider) {
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.mClientConfigProvider = mClientConfigProvider;
    this.mTabActivityProvider = mTabActivityProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor; the Providers are not
   * called until injectMembers runs.
   */
  public static MembersInjector<AnimationDialog> create(
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
      Provider<TabActivity> mTabActivityProvider) {
    return new AnimationDialog_MembersInjector(dynamicViewHelperProvider, customRequestHandlerProvider, mClientConfigProvider, mTabActivityProvider);
  }

  /**
   * The Providers are called each time this runs, so whether a dialog gets a shared or a new
   * instance depends on how each Provider is scoped.
   */
  @Override
  public void injectMembers(AnimationDialog instance) {
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectMTabActivity(instance, mTabActivityProvider.get());
  }

  public static void injectDynamicViewHelper(AnimationDialog instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }

  public static void injectCustomRequestHandler(AnimationDialog instance,
      CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectMClientConfig(AnimationDialog instance,
      ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectMTabActivity(AnimationDialog instance, TabActivity mTabActivity) {
    instance.mTabActivity = mTabActivity;
  }
}
