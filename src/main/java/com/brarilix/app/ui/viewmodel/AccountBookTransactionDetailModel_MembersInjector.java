/*
 * Fills the injectable fields of an already built AccountBookTransactionDetailModel from three
 * providers. injectMembers sets the shared event bus through BaseViewModel_MembersInjector, then
 * sets the entry and target records through this class's static setters. Those setters can also be
 * called alone to set one field. Each injectMembers call reads every provider again, so the
 * instance gets whatever those providers hand out at that moment.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookEntryActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBookTransactionDetailModel_MembersInjector implements MembersInjector<AccountBookTransactionDetailModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider;

  private final Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider;

  public AccountBookTransactionDetailModel_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookEntryActiveRecordProvider = accountBookEntryActiveRecordProvider;
    this.accountBookTargetActiveRecordProvider = accountBookTargetActiveRecordProvider;
  }

  public static MembersInjector<AccountBookTransactionDetailModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider) {
    return new AccountBookTransactionDetailModel_MembersInjector(mEventBusProvider,
        accountBookEntryActiveRecordProvider, accountBookTargetActiveRecordProvider);
  }

  @Override
  public void injectMembers(AccountBookTransactionDetailModel instance) {
    // The event bus goes in first because the base create() registers the model on it, so it must
    // be set before the model is created.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectAccountBookEntryActiveRecord(instance, accountBookEntryActiveRecordProvider.get());
    injectAccountBookTargetActiveRecord(instance, accountBookTargetActiveRecordProvider.get());
  }

  public static void injectAccountBookEntryActiveRecord(AccountBookTransactionDetailModel instance,
      AccountBookEntryActiveRecord accountBookEntryActiveRecord) {
    // A plain field write with no check, so a null passed here stays null and a later call
    // replaces the earlier record.
    instance.accountBookEntryActiveRecord = accountBookEntryActiveRecord;
  }

  public static void injectAccountBookTargetActiveRecord(
      AccountBookTransactionDetailModel instance,
      AccountBookTargetActiveRecord accountBookTargetActiveRecord) {
    instance.accountBookTargetActiveRecord = accountBookTargetActiveRecord;
  }
}
