/*
 * Dagger members injector for HVDocUploadHelper. It holds a Provider of AuthManager, and each
 * injectMembers call takes one instance from the provider. That instance is assigned to the public
 * mAuthManager field through the static injectMAuthManager, which callers can also use with their
 * own instance.
 */
package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.auth.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HVDocUploadHelper_MembersInjector implements MembersInjector<HVDocUploadHelper> {
  private final Provider<AuthManager> mAuthManagerProvider;

  public HVDocUploadHelper_MembersInjector(Provider<AuthManager> mAuthManagerProvider) {
    this.mAuthManagerProvider = mAuthManagerProvider;
  }

  public static MembersInjector<HVDocUploadHelper> create(Provider<AuthManager> mAuthManagerProvider) {
    return new HVDocUploadHelper_MembersInjector(mAuthManagerProvider);
  }

  @Override
  public void injectMembers(HVDocUploadHelper instance) {
    injectMAuthManager(instance, mAuthManagerProvider.get());
  }

  public static void injectMAuthManager(HVDocUploadHelper instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }
}
