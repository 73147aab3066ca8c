/*
 * Creates AccountBookTransactionDetailModel objects as a javax.inject Provider. get() calls the
 * no-argument constructor, then sets the BaseViewModel event bus, the entry lookup object and the
 * target lookup object from three providers it holds. The static create method builds a factory
 * without calling the constructor directly, and newInstance builds a model without any injection.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookEntryActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import javax.inject.Provider;

public final class AccountBookTransactionDetailModel_Factory implements Provider<AccountBookTransactionDetailModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider;

  /**
   * Feeds the target lookup that updateRecords uses to turn the local target id into a remote id;
   * without it, updateRecords throws NullPointerException.
   */
  private final Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider;

  public AccountBookTransactionDetailModel_Factory(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookEntryActiveRecordProvider = accountBookEntryActiveRecordProvider;
    this.accountBookTargetActiveRecordProvider = accountBookTargetActiveRecordProvider;
  }

  public static AccountBookTransactionDetailModel_Factory create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider) {
    return new AccountBookTransactionDetailModel_Factory(
        mEventBusProvider,
        accountBookEntryActiveRecordProvider,
        accountBookTargetActiveRecordProvider);
  }

  public static AccountBookTransactionDetailModel newInstance() {
    return new AccountBookTransactionDetailModel();
  }

  @Override
  public AccountBookTransactionDetailModel get() {
    // Each get() yields a new model and draws one value per provider. The model's id and record
    // list stay unset until the caller uses updateAccountBookTargetId and updateRecords.
    AccountBookTransactionDetailModel instance = newInstance();
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    AccountBookTransactionDetailModel_MembersInjector.injectAccountBookEntryActiveRecord(
        instance, accountBookEntryActiveRecordProvider.get());
    AccountBookTransactionDetailModel_MembersInjector.injectAccountBookTargetActiveRecord(
        instance, accountBookTargetActiveRecordProvider.get());
    return instance;
  }
}
