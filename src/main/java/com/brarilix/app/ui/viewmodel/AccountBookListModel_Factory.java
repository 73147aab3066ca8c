/*
 * Creates AccountBookListModel instances. get constructs one, sets the BaseViewModel event bus and
 * then the record store, taking a fresh value from each provider on every call. The store has to
 * be in place before the model's init, which queries it.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;

import javax.inject.Provider;

public final class AccountBookListModel_Factory implements Provider {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider;

  public AccountBookListModel_Factory(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookActiveRecordProvider = accountBookActiveRecordProvider;
  }

  @Override
  public AccountBookListModel get() {
    AccountBookListModel instance = newInstance();
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    AccountBookListModel_MembersInjector.injectAccountBookActiveRecord(
        instance, accountBookActiveRecordProvider.get());
    return instance;
  }

  public static AccountBookListModel_Factory create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider) {
    return new AccountBookListModel_Factory(mEventBusProvider, accountBookActiveRecordProvider);
  }

  /**
   * Bare model with both injected fields null. Calling init on it throws NullPointerException
   * inside setHomeRecord.
   */
  public static AccountBookListModel newInstance() {
    return new AccountBookListModel();
  }
}
