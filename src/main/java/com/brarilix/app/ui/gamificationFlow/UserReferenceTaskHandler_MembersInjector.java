/*
 * Injects the single UserReferenceActiveRecord field into an already built
 * UserReferenceTaskHandler, using a provider stored at construction. Its static setter is shared
 * with UserReferenceTaskHandler_Factory, so both paths set the field the same way.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.interactor.UserReferenceActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserReferenceTaskHandler_MembersInjector implements MembersInjector<UserReferenceTaskHandler> {
  private final Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider;

  public UserReferenceTaskHandler_MembersInjector(
      Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider) {
    this.userReferenceActiveRecordProvider = userReferenceActiveRecordProvider;
  }

  public static MembersInjector<UserReferenceTaskHandler> create(
      Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider) {
    return new UserReferenceTaskHandler_MembersInjector(userReferenceActiveRecordProvider);
  }

  public static void injectUserReferenceActiveRecord(UserReferenceTaskHandler instance,
      UserReferenceActiveRecord userReferenceActiveRecord) {
    instance.userReferenceActiveRecord = userReferenceActiveRecord;
  }

  /**
   * Asks the provider once per call and overwrites the field, so injecting again replaces the
   * earlier record.
   */
  @Override
  public void injectMembers(UserReferenceTaskHandler instance) {
    injectUserReferenceActiveRecord(instance, userReferenceActiveRecordProvider.get());
  }
}
