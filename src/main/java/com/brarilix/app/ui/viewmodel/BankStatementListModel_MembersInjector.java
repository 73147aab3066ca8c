/*
 * Injects the event bus and the statement record into an existing BankStatementListModel, reading
 * both providers on each injectMembers call. The static injectMPaymentActiveRecord is the same
 * setter the factory calls after constructing its own instance.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankStatementActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankStatementListModel_MembersInjector implements MembersInjector<BankStatementListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<BankStatementActiveRecord> mPaymentActiveRecordProvider;

  public BankStatementListModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<BankStatementActiveRecord> mPaymentActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mPaymentActiveRecordProvider = mPaymentActiveRecordProvider;
  }

  public static MembersInjector<BankStatementListModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<BankStatementActiveRecord> mPaymentActiveRecordProvider) {
    return new BankStatementListModel_MembersInjector(mEventBusProvider, mPaymentActiveRecordProvider);
  }

  @Override
  public void injectMembers(BankStatementListModel instance) {
    // The bus must be in place before create(), which registers the model and then loads records
    // through the second field.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
  }

  public static void injectMPaymentActiveRecord(BankStatementListModel instance,
      BankStatementActiveRecord mPaymentActiveRecord) {
    // Must be set before create(), because the load in create() calls findAll on this field.
    instance.mPaymentActiveRecord = mPaymentActiveRecord;
  }
}
