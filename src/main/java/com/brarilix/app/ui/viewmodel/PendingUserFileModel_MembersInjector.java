/*
 * Injects the event bus and three record dependencies into an already constructed
 * PendingUserFileModel, implementing Dagger's MembersInjector. Providers are stored at
 * construction, directly or via create, and injectMembers pulls one value from each and writes it
 * into the model's public fields. The static inject methods are shared with
 * PendingUserFileModel_Factory, which calls them after creating a new model, so both paths fill
 * the fields the same way.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingUserFileModel_MembersInjector implements MembersInjector<PendingUserFileModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  private final Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider;

  private final Provider<RequirementActiveRecord> mRequirementActiveRecordProvider;

  public PendingUserFileModel_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
    this.mDataSyncActiveRecordProvider = mDataSyncActiveRecordProvider;
    this.mRequirementActiveRecordProvider = mRequirementActiveRecordProvider;
  }

  /**
   * Returns the injector as the interface type, passing the arguments through in constructor
   * order.
   */
  public static MembersInjector<PendingUserFileModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    return new PendingUserFileModel_MembersInjector(mEventBusProvider,
        mUserFileActiveRecordProvider,
        mDataSyncActiveRecordProvider,
        mRequirementActiveRecordProvider);
  }

  @Override
  public void injectMembers(PendingUserFileModel instance) {
    // Each get() runs here rather than at construction, so the stored value is whatever the
    // provider supplies at injection time; calling this again replaces every field.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
    injectMDataSyncActiveRecord(instance, mDataSyncActiveRecordProvider.get());
    injectMRequirementActiveRecord(instance, mRequirementActiveRecordProvider.get());
  }

  /**
   * Plain assignments with no null check; they rely on the model's fields being public.
   */
  public static void injectMUserFileActiveRecord(PendingUserFileModel instance,
      UserFileActiveRecord mUserFileActiveRecord) {
    instance.mUserFileActiveRecord = mUserFileActiveRecord;
  }

  public static void injectMDataSyncActiveRecord(PendingUserFileModel instance,
      DataSyncActiveRecord mDataSyncActiveRecord) {
    instance.mDataSyncActiveRecord = mDataSyncActiveRecord;
  }

  public static void injectMRequirementActiveRecord(PendingUserFileModel instance,
      RequirementActiveRecord mRequirementActiveRecord) {
    instance.mRequirementActiveRecord = mRequirementActiveRecord;
  }
}
