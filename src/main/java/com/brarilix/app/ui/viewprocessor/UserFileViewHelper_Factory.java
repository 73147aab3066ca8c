/*
 * Creates UserFileViewHelper instances for Dagger. get builds a new helper with newInstance and
 * then sets its userFileModel field from the provider, so each call yields a fresh helper with its
 * model filled in.
 */
package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.ui.viewmodel.UserFileModel;

import javax.inject.Provider;

public final class UserFileViewHelper_Factory implements Provider<UserFileViewHelper> {
  private final Provider<UserFileModel> userFileModelProvider;

  public UserFileViewHelper_Factory(Provider<UserFileModel> userFileModelProvider) {
    this.userFileModelProvider = userFileModelProvider;
  }

  @Override
  public UserFileViewHelper get() {
    // The model is set after construction because it is a field, not a constructor argument.
    UserFileViewHelper instance = newInstance();
    UserFileViewHelper_MembersInjector.injectUserFileModel(instance, userFileModelProvider.get());
    return instance;
  }

  public static UserFileViewHelper_Factory create(Provider<UserFileModel> userFileModelProvider) {
    return new UserFileViewHelper_Factory(userFileModelProvider);
  }

  public static UserFileViewHelper newInstance() {
    return new UserFileViewHelper();
  }
}
