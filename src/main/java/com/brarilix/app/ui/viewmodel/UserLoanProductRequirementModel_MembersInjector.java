/*
 * Fills the five @Inject fields of an existing UserLoanProductRequirementModel from providers, for
 * an object that was built elsewhere and gets its dependencies afterwards. injectMembers calls
 * each provider once and hands the value to a static setter.
 * UserLoanProductRequirementModel_Factory calls the same setters after its constructor step, so
 * both routes set exactly the same fields. Because the setters assign directly, the target fields
 * must be reachable from this package; in the model they are public.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserLoanProductRequirementActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLoanProductRequirementModel_MembersInjector
    implements MembersInjector<UserLoanProductRequirementModel> {
  private final Provider<UserFileModel> userFileModelProvider;

  private final Provider<UserLoanProductRequirementActiveRecord>
      userLoanProductRequirementActiveRecordProvider;

  private final Provider<RequirementActiveRecord> requirementActiveRecordProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserLoanProductRequirementModel_MembersInjector(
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

  public static MembersInjector<UserLoanProductRequirementModel> create(
      Provider<UserFileModel> userFileModelProvider,
      Provider<UserLoanProductRequirementActiveRecord> userLoanProductRequirementActiveRecordProvider,
      Provider<RequirementActiveRecord> requirementActiveRecordProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthManager> authManagerProvider) {
    return new UserLoanProductRequirementModel_MembersInjector(
        userFileModelProvider,
        userLoanProductRequirementActiveRecordProvider,
        requirementActiveRecordProvider,
        eventBusProvider,
        authManagerProvider);
  }

  /**
   * No setter reads another field, so this order only decides when each provider is first asked.
   */
  @Override
  public void injectMembers(UserLoanProductRequirementModel instance) {
    // Overwrites any earlier value, even on an object that was already injected.
    injectUserFileModel(instance, userFileModelProvider.get());
    injectUserLoanProductRequirementActiveRecord(
        instance, userLoanProductRequirementActiveRecordProvider.get());
    injectRequirementActiveRecord(instance, requirementActiveRecordProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * The model's getStatus and isAnyUploadedDocumentFailed methods ask this object about upload
   * state.
   */
  public static void injectUserFileModel(
      UserLoanProductRequirementModel instance, UserFileModel userFileModel) {
    instance.userFileModel = userFileModel;
  }

  public static void injectUserLoanProductRequirementActiveRecord(
      UserLoanProductRequirementModel instance,
      UserLoanProductRequirementActiveRecord userLoanProductRequirementActiveRecord) {
    instance.userLoanProductRequirementActiveRecord = userLoanProductRequirementActiveRecord;
  }

  public static void injectRequirementActiveRecord(
      UserLoanProductRequirementModel instance,
      RequirementActiveRecord requirementActiveRecord) {
    instance.requirementActiveRecord = requirementActiveRecord;
  }

  /**
   * setData posts its sync events on this bus, so a different bus here means different subscribers
   * receive them.
   */
  public static void injectEventBus(UserLoanProductRequirementModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The model's request id and checksum headers come from this auth manager.
   */
  public static void injectAuthManager(
      UserLoanProductRequirementModel instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
