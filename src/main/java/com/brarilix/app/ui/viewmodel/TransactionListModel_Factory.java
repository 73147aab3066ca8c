/*
 * Builds a new TransactionListModel on each get(). The no-argument constructor runs first, then
 * the event bus and the transaction active record are set through the members injectors' static
 * setters.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.InappTransactionActiveRecord;

import javax.inject.Provider;

public final class TransactionListModel_Factory implements Provider<TransactionListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<InappTransactionActiveRecord> mLoanActiveRecordProvider;

  public TransactionListModel_Factory(Provider<EventBus> mEventBusProvider,
      Provider<InappTransactionActiveRecord> mLoanActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
  }

  @Override
  public TransactionListModel get() {
    // The active record is set only after construction, so create() can use it but the constructor
    // cannot.
    TransactionListModel instance = newInstance();
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    TransactionListModel_MembersInjector.injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    return instance;
  }

  public static TransactionListModel_Factory create(Provider<EventBus> mEventBusProvider,
      Provider<InappTransactionActiveRecord> mLoanActiveRecordProvider) {
    return new TransactionListModel_Factory(mEventBusProvider, mLoanActiveRecordProvider);
  }

  /**
   * Returns a model with neither injected field set; create() on it needs both fields filled
   * first.
   */
  public static TransactionListModel newInstance() {
    return new TransactionListModel();
  }
}
