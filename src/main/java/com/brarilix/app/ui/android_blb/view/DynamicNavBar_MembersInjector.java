/*
 * Sets a DynamicNavBar's helper from a provider: create wraps the provider in an injector, and
 * injectMembers passes a fresh value to the static setter.
 */
package com.brarilix.app.ui.android_blb.view;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DynamicNavBar's public dynamicViewHelper from the provider. The nav bar's constructor
 * already takes it from the hosting TabActivity.
 */
public final class DynamicNavBar_MembersInjector implements MembersInjector<DynamicNavBar> {
  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  public DynamicNavBar_MembersInjector(Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  public static MembersInjector<DynamicNavBar> create(
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    return new DynamicNavBar_MembersInjector(dynamicViewHelperProvider);
  }

  @Override
  public void injectMembers(DynamicNavBar instance) {
    // bindViews has already run in the constructor, so only later uses of the field see the
    // injected helper.
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }

  public static void injectDynamicViewHelper(DynamicNavBar instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }
}
