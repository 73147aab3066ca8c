/*
 * A Dagger Provider that builds an EnachRegistrationDataProcessor with its no-argument constructor
 * and then sets its AuthManager through the members injector's static helper. Each get call
 * creates a new instance and asks the AuthManager provider for a value.
 */
package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.auth.AuthManager;

import javax.inject.Provider;

public final class EnachRegistrationDataProcessor_Factory
    implements Provider<EnachRegistrationDataProcessor> {
  private final Provider<AuthManager> mAuthManagerProvider;

  public EnachRegistrationDataProcessor_Factory(Provider<AuthManager> mAuthManagerProvider) {
    this.mAuthManagerProvider = mAuthManagerProvider;
  }

  @Override
  public EnachRegistrationDataProcessor get() {
    EnachRegistrationDataProcessor instance = newInstance();
    EnachRegistrationDataProcessor_MembersInjector.injectMAuthManager(instance, mAuthManagerProvider.get());
    return instance;
  }

  public static EnachRegistrationDataProcessor_Factory create(Provider<AuthManager> mAuthManagerProvider) {
    return new EnachRegistrationDataProcessor_Factory(mAuthManagerProvider);
  }

  public static EnachRegistrationDataProcessor newInstance() {
    return new EnachRegistrationDataProcessor();
  }
}
