/*
 * Dagger member injector that fills the public userGamificationTaskLogActiveRecord field of a
 * reward store after the store is constructed. create wraps a Provider, and injectMembers fetches
 * one instance from it per call. The static inject method assigns the field directly. The
 * active-first ordering of rewards depends on one of these having run.
 */
package com.brarilix.app.domain;

import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserGamificationRewardActiveRecordImpl_MembersInjector implements MembersInjector<UserGamificationRewardActiveRecordImpl> {
  private final Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

  public UserGamificationRewardActiveRecordImpl_MembersInjector(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider) {
    this.userGamificationTaskLogActiveRecordProvider = userGamificationTaskLogActiveRecordProvider;
  }

  public static MembersInjector<UserGamificationRewardActiveRecordImpl> create(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider) {
    return new UserGamificationRewardActiveRecordImpl_MembersInjector(
        userGamificationTaskLogActiveRecordProvider);
  }

  @Override
  public void injectMembers(UserGamificationRewardActiveRecordImpl instance) {
    // Calls get() on the provider for each injected instance, so the provider's scoping decides
    // whether instances share one task log store.
    injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
  }

  public static void injectUserGamificationTaskLogActiveRecord(
      UserGamificationRewardActiveRecordImpl instance,
      UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord) {
    instance.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
  }
}
