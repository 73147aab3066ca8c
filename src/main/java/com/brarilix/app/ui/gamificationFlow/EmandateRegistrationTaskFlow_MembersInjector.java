/*
 * Fills the two injected fields of an existing EmandateRegistrationTaskFlow. injectMembers pulls
 * one value from each provider and passes it to the static inject methods. The factory calls those
 * same static methods directly when it creates a flow, so field assignment lives in one place.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.interactor.EmandateUserRegistrationDetailActiveRecord;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmandateRegistrationTaskFlow_MembersInjector
    implements MembersInjector<EmandateRegistrationTaskFlow> {
  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<EmandateUserRegistrationDetailActiveRecord>
      emandateUserRegistrationDetailActiveRecordProvider;

  public EmandateRegistrationTaskFlow_MembersInjector(
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<EmandateUserRegistrationDetailActiveRecord> emandateUserRegistrationDetailActiveRecordProvider) {
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.emandateUserRegistrationDetailActiveRecordProvider = emandateUserRegistrationDetailActiveRecordProvider;
  }

  public static MembersInjector<EmandateRegistrationTaskFlow> create(
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<EmandateUserRegistrationDetailActiveRecord> emandateUserRegistrationDetailActiveRecordProvider) {
    return new EmandateRegistrationTaskFlow_MembersInjector(dynamicViewHelperProvider, emandateUserRegistrationDetailActiveRecordProvider);
  }

  @Override
  public void injectMembers(EmandateRegistrationTaskFlow instance) {
    // Both fields must be set before any positive-button method runs, because
    // getPositiveButtonText and openRelativeFragment read the record source and the helper.
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    injectEmandateUserRegistrationDetailActiveRecord(instance, emandateUserRegistrationDetailActiveRecordProvider.get());
  }

  public static void injectDynamicViewHelper(EmandateRegistrationTaskFlow instance,
      DynamicViewHelper dynamicViewHelper) {
    // Plain field assignment with no null check, so a null provider value leaves the field null.
    instance.dynamicViewHelper = dynamicViewHelper;
  }

  public static void injectEmandateUserRegistrationDetailActiveRecord(
      EmandateRegistrationTaskFlow instance,
      EmandateUserRegistrationDetailActiveRecord emandateUserRegistrationDetailActiveRecord) {
    instance.emandateUserRegistrationDetailActiveRecord = emandateUserRegistrationDetailActiveRecord;
  }
}
