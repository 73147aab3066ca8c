/*
 * Fills the injected DynamicViewHelper field of a DynamicRadioGroup through Dagger: create wraps a
 * Provider, and injectMembers asks that Provider for a helper and passes it to the static setter,
 * which writes the public field directly.
 */
package com.brarilix.app.ui.android_blb.view;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicRadioGroup_MembersInjector implements MembersInjector<DynamicRadioGroup> {
  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  public DynamicRadioGroup_MembersInjector(Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  public static MembersInjector<DynamicRadioGroup> create(
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    return new DynamicRadioGroup_MembersInjector(dynamicViewHelperProvider);
  }

  @Override
  public void injectMembers(DynamicRadioGroup instance) {
    // The provider is queried once per injected instance, so whether groups share a helper is up
    // to that provider.
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }

  public static void injectDynamicViewHelper(DynamicRadioGroup instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }
}
