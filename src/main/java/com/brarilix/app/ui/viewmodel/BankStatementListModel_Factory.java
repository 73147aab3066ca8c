/*
 * Builds a BankStatementListModel on each get() and fills its event bus and statement record
 * fields. The record is stored in the field named mPaymentActiveRecord, which the list model reads
 * when it loads records. create() is not called here, so the list map and records are not set up
 * until the caller calls it.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankStatementActiveRecord;

import javax.inject.Provider;

public final class BankStatementListModel_Factory implements Provider<BankStatementListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<BankStatementActiveRecord> mPaymentActiveRecordProvider;

  public BankStatementListModel_Factory(
      Provider<EventBus> mEventBusProvider,
      Provider<BankStatementActiveRecord> mPaymentActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mPaymentActiveRecordProvider = mPaymentActiveRecordProvider;
  }

  @Override
  public BankStatementListModel get() {
    BankStatementListModel instance = new BankStatementListModel();
    // The event bus goes first, because create() registers the model on it.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BankStatementListModel_MembersInjector.injectMPaymentActiveRecord(
        instance, mPaymentActiveRecordProvider.get());
    return instance;
  }

  public static BankStatementListModel_Factory create(
      Provider<EventBus> mEventBusProvider,
      Provider<BankStatementActiveRecord> mPaymentActiveRecordProvider) {
    return new BankStatementListModel_Factory(mEventBusProvider, mPaymentActiveRecordProvider);
  }

    /**
     * Returns a bare instance; inject its fields before create(), which loads records through the
     * statement record.
     */
    public static BankStatementListModel newInstance() {
        return new BankStatementListModel();
    }
}
