/*
 * Dagger provider that constructs a UserReferenceTaskHandler and then sets its
 * UserReferenceActiveRecord field through the members injector's static setter, because the
 * handler receives that dependency by field injection.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.interactor.UserReferenceActiveRecord;

import javax.inject.Provider;

public final class UserReferenceTaskHandler_Factory implements Provider<UserReferenceTaskHandler> {
  private final Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider;

  public UserReferenceTaskHandler_Factory(
      Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider) {
    this.userReferenceActiveRecordProvider = userReferenceActiveRecordProvider;
  }

  public static UserReferenceTaskHandler_Factory create(
      Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider) {
    return new UserReferenceTaskHandler_Factory(userReferenceActiveRecordProvider);
  }

  public static UserReferenceTaskHandler newInstance() {
    return new UserReferenceTaskHandler();
  }

  /**
   * Each call gives a new handler. Without the injection step, canShowPositiveButton would
   * dereference a null record.
   */
  @Override
  public UserReferenceTaskHandler get() {
    UserReferenceTaskHandler instance = newInstance();
    UserReferenceTaskHandler_MembersInjector.injectUserReferenceActiveRecord(instance, userReferenceActiveRecordProvider.get());
    return instance;
  }
}
