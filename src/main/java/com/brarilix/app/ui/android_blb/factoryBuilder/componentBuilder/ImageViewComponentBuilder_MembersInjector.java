/*
 * Dagger members injector for ImageViewComponentBuilder. On each call, injectMembers takes one
 * TabActivity from the provider and writes it into the builder's public tabActivity field. The
 * static injectTabActivity makes the same assignment with an activity the caller supplies.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import com.brarilix.app.ui.activity.TabActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewComponentBuilder_MembersInjector implements MembersInjector<ImageViewComponentBuilder> {
  private final Provider<TabActivity> tabActivityProvider;

  public ImageViewComponentBuilder_MembersInjector(Provider<TabActivity> tabActivityProvider) {
    this.tabActivityProvider = tabActivityProvider;
  }

  public static MembersInjector<ImageViewComponentBuilder> create(
      Provider<TabActivity> tabActivityProvider) {
    return new ImageViewComponentBuilder_MembersInjector(tabActivityProvider);
  }

  @Override
  public void injectMembers(ImageViewComponentBuilder instance) {
    injectTabActivity(instance, tabActivityProvider.get());
  }

  public static void injectTabActivity(ImageViewComponentBuilder instance,
      TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }
}
