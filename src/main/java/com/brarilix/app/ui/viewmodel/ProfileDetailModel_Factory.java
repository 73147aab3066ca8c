/*
 * Builds a new ProfileDetailModel each time get() is called. It combines constructor injection of
 * a UserFileModel with field injection of six more dependencies. Each call asks every stored
 * Provider for a value, so the providers passed in decide whether those dependencies are fresh or
 * shared. Field values are written through the static setters of BaseViewModel_MembersInjector and
 * ProfileDetailModel_MembersInjector, so both classes must stay in step with the fields
 * ProfileDetailModel declares.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;

import javax.inject.Provider;

public final class ProfileDetailModel_Factory implements Provider<ProfileDetailModel> {
  private final Provider<UserFileModel> userFileModelProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

  private final Provider<UserCreditDataActiveRecord> userCreditDataActiveRecordProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<RequirementActiveRecord> requirementActiveRecordProvider;

  public ProfileDetailModel_Factory(Provider<UserFileModel> userFileModelProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<UserCreditDataActiveRecord> userCreditDataActiveRecordProvider,
      Provider<TabActivity> mTabActivityProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<RequirementActiveRecord> requirementActiveRecordProvider) {
    this.userFileModelProvider = userFileModelProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mProfileActiveRecordProvider = mProfileActiveRecordProvider;
    this.userCreditDataActiveRecordProvider = userCreditDataActiveRecordProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.requirementActiveRecordProvider = requirementActiveRecordProvider;
  }

  @Override
  public ProfileDetailModel get() {
    // The constructor runs before any field is set, so inside ProfileDetailModel's constructor the
    // injected fields are still null and only the UserFileModel argument can be used.
    ProfileDetailModel instance = newInstance(userFileModelProvider.get());
    // The event bus field belongs to BaseViewModel, so it is set through that class's injector,
    // ahead of the subclass fields.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    ProfileDetailModel_MembersInjector.injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
    ProfileDetailModel_MembersInjector.injectUserCreditDataActiveRecord(instance, userCreditDataActiveRecordProvider.get());
    ProfileDetailModel_MembersInjector.injectMTabActivity(instance, mTabActivityProvider.get());
    ProfileDetailModel_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    ProfileDetailModel_MembersInjector.injectRequirementActiveRecord(instance, requirementActiveRecordProvider.get());
    return instance;
  }

  /**
   * Only wraps the seven providers; nothing is resolved until get() runs.
   */
  public static ProfileDetailModel_Factory create(Provider<UserFileModel> userFileModelProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<UserCreditDataActiveRecord> userCreditDataActiveRecordProvider,
      Provider<TabActivity> mTabActivityProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<RequirementActiveRecord> requirementActiveRecordProvider) {
    return new ProfileDetailModel_Factory(userFileModelProvider, mEventBusProvider, mProfileActiveRecordProvider, userCreditDataActiveRecordProvider, mTabActivityProvider, mSharedPreferencesProvider, requirementActiveRecordProvider);
  }

  /**
   * Builds the model from a given UserFileModel with no field injection, leaving every injected
   * field null until a members injector fills it.
   */
  public static ProfileDetailModel newInstance(UserFileModel userFileModel) {
    return new ProfileDetailModel(userFileModel);
  }
}
