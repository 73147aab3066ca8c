package com.brarilix.app.ui.android_blb.adapters;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ListVewAdapter.dynamicViewHelper. The field must stay non-private so this class can assign
 * it.
 */
public final class ListVewAdapter_MembersInjector implements MembersInjector<ListVewAdapter> {
  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  public ListVewAdapter_MembersInjector(Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  public static MembersInjector<ListVewAdapter> create(
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    return new ListVewAdapter_MembersInjector(dynamicViewHelperProvider);
  }

  @Override
  public void injectMembers(ListVewAdapter instance) {
    // Takes a new value from the provider on every call.
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }

  public static void injectDynamicViewHelper(ListVewAdapter instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }
}
