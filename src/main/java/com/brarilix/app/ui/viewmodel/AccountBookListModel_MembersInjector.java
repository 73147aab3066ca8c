/*
 * Injects an already constructed AccountBookListModel. The inherited event bus goes through
 * BaseViewModel_MembersInjector, then accountBookActiveRecord is assigned directly. The static
 * injectAccountBookActiveRecord performs that second step alone and is what
 * AccountBookListModel_Factory calls.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBookListModel_MembersInjector implements MembersInjector<AccountBookListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider;

  public AccountBookListModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookActiveRecordProvider = accountBookActiveRecordProvider;
  }

  @Override
  public void injectMembers(AccountBookListModel instance) {
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    // Must happen before the model's init, since init reads this store through setHomeRecord.
    instance.accountBookActiveRecord = accountBookActiveRecordProvider.get();
  }

  public static MembersInjector<AccountBookListModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider) {
    return new AccountBookListModel_MembersInjector(mEventBusProvider, accountBookActiveRecordProvider);
  }

  /**
   * No null check; passing null leaves the model unable to load any records.
   */
  public static void injectAccountBookActiveRecord(
      AccountBookListModel instance,
      AccountBookActiveRecord accountBookActiveRecord) {
    instance.accountBookActiveRecord = accountBookActiveRecord;
  }
}
