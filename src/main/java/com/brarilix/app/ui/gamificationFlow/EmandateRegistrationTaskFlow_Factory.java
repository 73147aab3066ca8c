/*
 * Builds EmandateRegistrationTaskFlow instances for the injector. get() constructs the flow with
 * its empty constructor, then fills its two injected fields through the members injector's static
 * methods, taking one value from each provider per call. create() wraps the two providers in a new
 * factory, and newInstance() builds a flow whose fields are unset.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.interactor.EmandateUserRegistrationDetailActiveRecord;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import javax.inject.Provider;

public final class EmandateRegistrationTaskFlow_Factory
    implements Provider<EmandateRegistrationTaskFlow> {
  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<EmandateUserRegistrationDetailActiveRecord>
      emandateUserRegistrationDetailActiveRecordProvider;

  public EmandateRegistrationTaskFlow_Factory(Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<EmandateUserRegistrationDetailActiveRecord> emandateUserRegistrationDetailActiveRecordProvider) {
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.emandateUserRegistrationDetailActiveRecordProvider = emandateUserRegistrationDetailActiveRecordProvider;
  }

  @Override
  public EmandateRegistrationTaskFlow get() {
    // The instance exists before its fields are set, so the constructor must not use
    // dynamicViewHelper or the registration record source.
    EmandateRegistrationTaskFlow instance = newInstance();
    EmandateRegistrationTaskFlow_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    // Each get() asks both providers again, so whether flows share these dependencies depends on
    // how the providers are scoped.
    EmandateRegistrationTaskFlow_MembersInjector.injectEmandateUserRegistrationDetailActiveRecord(instance, emandateUserRegistrationDetailActiveRecordProvider.get());
    return instance;
  }

  public static EmandateRegistrationTaskFlow_Factory create(
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<EmandateUserRegistrationDetailActiveRecord> emandateUserRegistrationDetailActiveRecordProvider) {
    return new EmandateRegistrationTaskFlow_Factory(dynamicViewHelperProvider, emandateUserRegistrationDetailActiveRecordProvider);
  }

  public static EmandateRegistrationTaskFlow newInstance() {
    return new EmandateRegistrationTaskFlow();
  }
}
