/*
 * Sets the two injected fields of an existing TransactionListModel, the event bus inherited from
 * BaseViewModel and the transaction active record, by direct assignment to package-visible fields.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.InappTransactionActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionListModel_MembersInjector implements MembersInjector<TransactionListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<InappTransactionActiveRecord> mLoanActiveRecordProvider;

  public TransactionListModel_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<InappTransactionActiveRecord> mLoanActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
  }

  public static MembersInjector<TransactionListModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<InappTransactionActiveRecord> mLoanActiveRecordProvider) {
    return new TransactionListModel_MembersInjector(mEventBusProvider, mLoanActiveRecordProvider);
  }

  @Override
  public void injectMembers(TransactionListModel instance) {
    // Must run before create(), which calls findAll on mLoanActiveRecord.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
  }

  /**
   * Also called by TransactionListModel_Factory, so the field's name and type are tied to both
   * classes.
   */
  public static void injectMLoanActiveRecord(TransactionListModel instance,
      InappTransactionActiveRecord mLoanActiveRecord) {
    instance.mLoanActiveRecord = mLoanActiveRecord;
  }
}
