/*
 * A Dagger MembersInjector that fills the public mAuthManager field of an existing
 * EnachRegistrationDataProcessor from an AuthManager provider. injectMembers asks the provider on
 * each call. The static injectMAuthManager lets the factory set the field without holding an
 * injector instance.
 */
package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.auth.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnachRegistrationDataProcessor_MembersInjector
    implements MembersInjector<EnachRegistrationDataProcessor> {
  private final Provider<AuthManager> mAuthManagerProvider;

  public EnachRegistrationDataProcessor_MembersInjector(Provider<AuthManager> mAuthManagerProvider) {
    this.mAuthManagerProvider = mAuthManagerProvider;
  }

  public static MembersInjector<EnachRegistrationDataProcessor> create(Provider<AuthManager> mAuthManagerProvider) {
    return new EnachRegistrationDataProcessor_MembersInjector(mAuthManagerProvider);
  }

  @Override
  public void injectMembers(EnachRegistrationDataProcessor instance) {
    injectMAuthManager(instance, mAuthManagerProvider.get());
  }

  public static void injectMAuthManager(EnachRegistrationDataProcessor instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }
}
