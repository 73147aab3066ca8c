package com.brarilix.app.ui.android_blb.adapters;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LazyScrollAdapter.dynamicViewHelper. The field must stay non-private so this class can
 * assign it.
 */
public final class LazyScrollAdapter_MembersInjector implements MembersInjector<LazyScrollAdapter> {
  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  public LazyScrollAdapter_MembersInjector(Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  public static MembersInjector<LazyScrollAdapter> create(
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    return new LazyScrollAdapter_MembersInjector(dynamicViewHelperProvider);
  }

  @Override
  public void injectMembers(LazyScrollAdapter instance) {
    // Takes a new value from the provider on every call.
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }

  public static void injectDynamicViewHelper(LazyScrollAdapter instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }
}
