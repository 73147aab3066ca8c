/*
 * Fills the public dynamicViewHelper field of a BaseCompositeComponentBuilder after construction,
 * so the field stays null until injectMembers or injectDynamicViewHelper runs. create and the
 * constructor only store the Provider. Each injectMembers call asks the Provider for one value and
 * hands it to the static setter.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCompositeComponentBuilder_MembersInjector implements MembersInjector<BaseCompositeComponentBuilder> {
  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  public BaseCompositeComponentBuilder_MembersInjector(
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  public static MembersInjector<BaseCompositeComponentBuilder> create(
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    return new BaseCompositeComponentBuilder_MembersInjector(dynamicViewHelperProvider);
  }

  @Override
  public void injectMembers(BaseCompositeComponentBuilder instance) {
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }

  public static void injectDynamicViewHelper(BaseCompositeComponentBuilder instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }
}
