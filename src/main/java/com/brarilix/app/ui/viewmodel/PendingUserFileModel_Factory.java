/*
 * Builds a fully injected PendingUserFileModel on each get call, acting as the javax.inject
 * Provider for that model. It holds four providers, creates the model with the no-argument
 * constructor and then assigns the event bus and the three record fields through the
 * members-injector helpers. No instance is cached, so every get returns a new model that still
 * needs init before its pending list is usable.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;

import javax.inject.Provider;

public final class PendingUserFileModel_Factory implements Provider<PendingUserFileModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  private final Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider;

  private final Provider<RequirementActiveRecord> mRequirementActiveRecordProvider;

  public PendingUserFileModel_Factory(Provider<EventBus> mEventBusProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
    this.mDataSyncActiveRecordProvider = mDataSyncActiveRecordProvider;
    this.mRequirementActiveRecordProvider = mRequirementActiveRecordProvider;
  }

  @Override
  public PendingUserFileModel get() {
    // Field injection happens only after construction, so the model's constructor cannot use any
    // of these dependencies.
    PendingUserFileModel instance = newInstance();
    // The event bus lives in the base class and is set through the base injector; the later
    // assignments each write a separate field.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    PendingUserFileModel_MembersInjector.injectMUserFileActiveRecord(instance,
        mUserFileActiveRecordProvider.get());
    PendingUserFileModel_MembersInjector.injectMDataSyncActiveRecord(instance,
        mDataSyncActiveRecordProvider.get());
    PendingUserFileModel_MembersInjector.injectMRequirementActiveRecord(instance,
        mRequirementActiveRecordProvider.get());
    return instance;
  }

  public static PendingUserFileModel_Factory create(Provider<EventBus> mEventBusProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<DataSyncActiveRecord> mDataSyncActiveRecordProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    return new PendingUserFileModel_Factory(mEventBusProvider,
        mUserFileActiveRecordProvider,
        mDataSyncActiveRecordProvider,
        mRequirementActiveRecordProvider);
  }

  public static PendingUserFileModel newInstance() {
    return new PendingUserFileModel();
  }
}
