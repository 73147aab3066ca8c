/*
 * Dagger MembersInjector for CustomSearchableSpinner: injectMembers takes one DynamicUploadButton
 * from the provider for each instance and stores it in the spinner's public field.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomSearchableSpinner_MembersInjector implements MembersInjector<CustomSearchableSpinner> {
  private final Provider<DynamicUploadButton> dynamicUploadButtonProvider;

  public CustomSearchableSpinner_MembersInjector(
      Provider<DynamicUploadButton> dynamicUploadButtonProvider) {
    this.dynamicUploadButtonProvider = dynamicUploadButtonProvider;
  }

  public static MembersInjector<CustomSearchableSpinner> create(
      Provider<DynamicUploadButton> dynamicUploadButtonProvider) {
    return new CustomSearchableSpinner_MembersInjector(dynamicUploadButtonProvider);
  }

  @Override
  public void injectMembers(CustomSearchableSpinner instance) {
    // Calls get() once per injection; whether this returns a new button or a shared one depends on
    // the provider's scope.
    injectDynamicUploadButton(instance, dynamicUploadButtonProvider.get());
  }

  /**
   * Static helper so a caller holding a button can assign it directly, without a provider.
   */
  public static void injectDynamicUploadButton(CustomSearchableSpinner instance,
      DynamicUploadButton dynamicUploadButton) {
    instance.dynamicUploadButton = dynamicUploadButton;
  }
}
