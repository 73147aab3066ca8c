/*
 * Fills the injected fields of a ProfileDetailModel that already exists, for an instance built
 * outside the factory. injectMembers takes one value from each of six providers and writes it
 * straight into the model. The event bus goes through BaseViewModel_MembersInjector and the other
 * five go through the static setters here. Those setters assign package-visible fields directly,
 * so the fields must stay non-private and in this package. The factory reuses the same setters, so
 * renaming or retyping a field means changing both classes.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailModel_MembersInjector implements MembersInjector<ProfileDetailModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

  private final Provider<UserCreditDataActiveRecord> userCreditDataActiveRecordProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<RequirementActiveRecord> requirementActiveRecordProvider;

  public ProfileDetailModel_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<UserCreditDataActiveRecord> userCreditDataActiveRecordProvider,
      Provider<TabActivity> mTabActivityProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<RequirementActiveRecord> requirementActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mProfileActiveRecordProvider = mProfileActiveRecordProvider;
    this.userCreditDataActiveRecordProvider = userCreditDataActiveRecordProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.requirementActiveRecordProvider = requirementActiveRecordProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface so callers do not
   * depend on this class.
   */
  public static MembersInjector<ProfileDetailModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<UserCreditDataActiveRecord> userCreditDataActiveRecordProvider,
      Provider<TabActivity> mTabActivityProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<RequirementActiveRecord> requirementActiveRecordProvider) {
    return new ProfileDetailModel_MembersInjector(mEventBusProvider, mProfileActiveRecordProvider, userCreditDataActiveRecordProvider, mTabActivityProvider, mSharedPreferencesProvider, requirementActiveRecordProvider);
  }

  @Override
  public void injectMembers(ProfileDetailModel instance) {
    // Each call takes a new value from every provider, so running injectMembers twice on one model
    // replaces all six fields with whatever the providers return the second time.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
    injectUserCreditDataActiveRecord(instance, userCreditDataActiveRecordProvider.get());
    injectMTabActivity(instance, mTabActivityProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectRequirementActiveRecord(instance, requirementActiveRecordProvider.get());
  }

  /**
   * Plain assignment with no check; a null argument is stored as is.
   */
  public static void injectMProfileActiveRecord(ProfileDetailModel instance,
      ProfileActiveRecord mProfileActiveRecord) {
    instance.mProfileActiveRecord = mProfileActiveRecord;
  }

  public static void injectUserCreditDataActiveRecord(ProfileDetailModel instance,
      UserCreditDataActiveRecord userCreditDataActiveRecord) {
    instance.userCreditDataActiveRecord = userCreditDataActiveRecord;
  }

  /**
   * Stores an activity reference inside the model, so the model holds that activity for as long as
   * the model itself is reachable.
   */
  public static void injectMTabActivity(ProfileDetailModel instance, TabActivity mTabActivity) {
    instance.mTabActivity = mTabActivity;
  }

  /**
   * Static so the factory can set this field on an instance it has just built without creating an
   * injector object.
   */
  public static void injectMSharedPreferences(ProfileDetailModel instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectRequirementActiveRecord(ProfileDetailModel instance,
      RequirementActiveRecord requirementActiveRecord) {
    instance.requirementActiveRecord = requirementActiveRecord;
  }
}
