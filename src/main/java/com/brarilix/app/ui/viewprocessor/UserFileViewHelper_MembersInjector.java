/*
 * Fills the userFileModel field of an existing UserFileViewHelper. injectMembers fetches a model
 * from the provider on each call and hands it to the static injectUserFileModel, which the factory
 * also calls directly after creating a helper.
 */
package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.ui.viewmodel.UserFileModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFileViewHelper_MembersInjector implements MembersInjector<UserFileViewHelper> {
  private final Provider<UserFileModel> userFileModelProvider;

  public UserFileViewHelper_MembersInjector(Provider<UserFileModel> userFileModelProvider) {
    this.userFileModelProvider = userFileModelProvider;
  }

  public static MembersInjector<UserFileViewHelper> create(
      Provider<UserFileModel> userFileModelProvider) {
    return new UserFileViewHelper_MembersInjector(userFileModelProvider);
  }

  @Override
  public void injectMembers(UserFileViewHelper instance) {
    injectUserFileModel(instance, userFileModelProvider.get());
  }

  public static void injectUserFileModel(UserFileViewHelper instance, UserFileModel userFileModel) {
    // Direct assignment works because the field is public; any earlier value is overwritten.
    instance.userFileModel = userFileModel;
  }
}
