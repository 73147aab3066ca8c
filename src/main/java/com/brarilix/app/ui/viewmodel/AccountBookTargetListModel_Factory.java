/*
 * Supplies AccountBookTargetListModel objects as a javax.inject Provider. get() builds the model
 * with its no-argument constructor, then writes the BaseViewModel event bus and the model's target
 * lookup object from the two providers it holds.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import javax.inject.Provider;

public final class AccountBookTargetListModel_Factory implements Provider<AccountBookTargetListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookTargetActiveRecord> accountBookEntryActiveRecordProvider;

  public AccountBookTargetListModel_Factory(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookTargetActiveRecord> accountBookEntryActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookEntryActiveRecordProvider = accountBookEntryActiveRecordProvider;
  }

  public static AccountBookTargetListModel_Factory create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookTargetActiveRecord> accountBookEntryActiveRecordProvider) {
    return new AccountBookTargetListModel_Factory(mEventBusProvider, accountBookEntryActiveRecordProvider);
  }

  /**
   * Returns a model with no fields injected; the caller must set them before calling
   * updateRecords, which reads accountBookEntryActiveRecord.
   */
  public static AccountBookTargetListModel newInstance() {
    return new AccountBookTargetListModel();
  }

  @Override
  public AccountBookTargetListModel get() {
    AccountBookTargetListModel instance = newInstance();
    // Each get() draws one value from each provider, base class field first.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    AccountBookTargetListModel_MembersInjector.injectAccountBookEntryActiveRecord(
        instance, accountBookEntryActiveRecordProvider.get());
    return instance;
  }
}
