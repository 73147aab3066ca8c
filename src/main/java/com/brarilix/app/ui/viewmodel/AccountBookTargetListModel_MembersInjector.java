/*
 * Injects dependencies into an AccountBookTargetListModel created elsewhere, implementing Dagger's
 * MembersInjector with the same two providers the factory uses. injectMembers writes the
 * BaseViewModel event bus first, then the target lookup object. The factory calls the public
 * static setter below for that second field.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBookTargetListModel_MembersInjector implements MembersInjector<AccountBookTargetListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookTargetActiveRecord> accountBookEntryActiveRecordProvider;

  public AccountBookTargetListModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookTargetActiveRecord> accountBookEntryActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookEntryActiveRecordProvider = accountBookEntryActiveRecordProvider;
  }

  public static MembersInjector<AccountBookTargetListModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookTargetActiveRecord> accountBookEntryActiveRecordProvider) {
    return new AccountBookTargetListModel_MembersInjector(
        mEventBusProvider, accountBookEntryActiveRecordProvider);
  }

  @Override
  public void injectMembers(AccountBookTargetListModel instance) {
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectAccountBookEntryActiveRecord(instance, accountBookEntryActiveRecordProvider.get());
  }

  /**
   * Assigns the public field directly with no check, so passing null makes a later updateRecords
   * call throw NullPointerException.
   */
  public static void injectAccountBookEntryActiveRecord(
      AccountBookTargetListModel instance,
      AccountBookTargetActiveRecord accountBookEntryActiveRecord) {
    instance.accountBookEntryActiveRecord = accountBookEntryActiveRecord;
  }
}
