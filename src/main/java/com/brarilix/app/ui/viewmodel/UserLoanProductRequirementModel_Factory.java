/*
 * Creates UserLoanProductRequirementModel objects by calling the no-argument constructor and then
 * filling five public fields: the user file model, the requirement-link record, the requirement
 * record, the event bus and the auth manager. get() does this through the static setters of
 * UserLoanProductRequirementModel_MembersInjector, so the model is complete only when get()
 * returns. Providers are asked on every get() and nothing is cached here.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserLoanProductRequirementActiveRecord;

import javax.inject.Provider;

public final class UserLoanProductRequirementModel_Factory
    implements Provider<UserLoanProductRequirementModel> {
  private final Provider<UserFileModel> userFileModelProvider;

  private final Provider<UserLoanProductRequirementActiveRecord>
      userLoanProductRequirementActiveRecordProvider;

  private final Provider<RequirementActiveRecord> requirementActiveRecordProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserLoanProductRequirementModel_Factory(
      Provider<UserFileModel> userFileModelProvider,
      Provider<UserLoanProductRequirementActiveRecord> userLoanProductRequirementActiveRecordProvider,
      Provider<RequirementActiveRecord> requirementActiveRecordProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthManager> authManagerProvider) {
    this.userFileModelProvider = userFileModelProvider;
    this.userLoanProductRequirementActiveRecordProvider =
        userLoanProductRequirementActiveRecordProvider;
    this.requirementActiveRecordProvider = requirementActiveRecordProvider;
    this.eventBusProvider = eventBusProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserLoanProductRequirementModel get() {
    // All five dependencies are still unset here, and the model's status and upload methods
    // dereference them, so the instance must not be used before the setters below have run.
    UserLoanProductRequirementModel instance = newInstance();
    UserLoanProductRequirementModel_MembersInjector.injectUserFileModel(
        instance, userFileModelProvider.get());
    UserLoanProductRequirementModel_MembersInjector.injectUserLoanProductRequirementActiveRecord(
        instance, userLoanProductRequirementActiveRecordProvider.get());
    UserLoanProductRequirementModel_MembersInjector.injectRequirementActiveRecord(
        instance, requirementActiveRecordProvider.get());
    UserLoanProductRequirementModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    // getRequestId and the network check read authManager, so a model without it fails there with
    // a NullPointerException.
    UserLoanProductRequirementModel_MembersInjector.injectAuthManager(
        instance, authManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers for later use; no provider is called until get().
   */
  public static UserLoanProductRequirementModel_Factory create(
      Provider<UserFileModel> userFileModelProvider,
      Provider<UserLoanProductRequirementActiveRecord> userLoanProductRequirementActiveRecordProvider,
      Provider<RequirementActiveRecord> requirementActiveRecordProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthManager> authManagerProvider) {
    return new UserLoanProductRequirementModel_Factory(
        userFileModelProvider,
        userLoanProductRequirementActiveRecordProvider,
        requirementActiveRecordProvider,
        eventBusProvider,
        authManagerProvider);
  }

  /**
   * Returns a bare model with every injected field null.
   */
  public static UserLoanProductRequirementModel newInstance() {
    return new UserLoanProductRequirementModel();
  }
}
