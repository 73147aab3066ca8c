/*
 * Dagger MembersInjector that fills SearchableSpinner's public dynamicUploadButton field.
 * injectMembers takes one instance from the Provider per call and passes it to the static
 * injectDynamicUploadButton, which assigns the field directly. SearchableSpinner.setSelection
 * later replaces that value on each call.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchableSpinner_MembersInjector implements MembersInjector<SearchableSpinner> {
  private final Provider<DynamicUploadButton> dynamicUploadButtonProvider;

  public SearchableSpinner_MembersInjector(
      Provider<DynamicUploadButton> dynamicUploadButtonProvider) {
    this.dynamicUploadButtonProvider = dynamicUploadButtonProvider;
  }

  public static MembersInjector<SearchableSpinner> create(
      Provider<DynamicUploadButton> dynamicUploadButtonProvider) {
    return new SearchableSpinner_MembersInjector(dynamicUploadButtonProvider);
  }

  @Override
  public void injectMembers(SearchableSpinner instance) {
    injectDynamicUploadButton(instance, dynamicUploadButtonProvider.get());
  }

  public static void injectDynamicUploadButton(SearchableSpinner instance,
      DynamicUploadButton dynamicUploadButton) {
    instance.dynamicUploadButton = dynamicUploadButton;
  }
}
