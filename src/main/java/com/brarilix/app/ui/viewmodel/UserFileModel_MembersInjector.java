/*
 * Sets the four injected fields of an existing UserFileModel: event bus, user file record, Android
 * Context and requirement record. injectMembers pulls one value from each provider in a fixed
 * order and passes it to a static setter. UserFileModel_Factory reuses the same setters after
 * construction, so both paths assign the fields identically. The setters write straight to the
 * model's fields, which must therefore be visible within this package.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.Context;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFileModel_MembersInjector implements MembersInjector<UserFileModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RequirementActiveRecord> mRequirementActiveRecordProvider;

  public UserFileModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<Context> contextProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
    this.contextProvider = contextProvider;
    this.mRequirementActiveRecordProvider = mRequirementActiveRecordProvider;
  }

  public static MembersInjector<UserFileModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<Context> contextProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    return new UserFileModel_MembersInjector(
        mEventBusProvider,
        mUserFileActiveRecordProvider,
        contextProvider,
        mRequirementActiveRecordProvider);
  }

  /**
   * Replaces any value already in these fields; calling it again assigns freshly obtained provider
   * values.
   */
  @Override
  public void injectMembers(UserFileModel instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
    injectContext(instance, contextProvider.get());
    injectMRequirementActiveRecord(instance, mRequirementActiveRecordProvider.get());
  }

  /**
   * Plain assignment with no null check; a null from the provider is stored as is.
   */
  public static void injectMEventBus(UserFileModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMUserFileActiveRecord(
      UserFileModel instance, UserFileActiveRecord mUserFileActiveRecord) {
    instance.mUserFileActiveRecord = mUserFileActiveRecord;
  }

  /**
   * The stored Context is whatever the Context provider supplies; this class does not choose which
   * kind of Context it is.
   */
  public static void injectContext(UserFileModel instance, Context context) {
    instance.context = context;
  }

  public static void injectMRequirementActiveRecord(
      UserFileModel instance, RequirementActiveRecord mRequirementActiveRecord) {
    instance.mRequirementActiveRecord = mRequirementActiveRecord;
  }
}
