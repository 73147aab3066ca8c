/*
 * Dagger MembersInjector for GenericLithoFragment with a single provider: injectMembers fetches
 * one AuthManager per call and assigns it to the public manager field, which injectManager can
 * also set directly; the provider is stored uncalled until then.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GenericLithoFragment_MembersInjector implements MembersInjector<GenericLithoFragment> {
  private final Provider<AuthManager> managerProvider;

  public GenericLithoFragment_MembersInjector(Provider<AuthManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<GenericLithoFragment> create(Provider<AuthManager> managerProvider) {
    return new GenericLithoFragment_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(GenericLithoFragment instance) {
    injectManager(instance, managerProvider.get());
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericLithoFragment.manager")
  public static void injectManager(GenericLithoFragment instance, AuthManager manager) {
    instance.manager = manager;
  }
}
