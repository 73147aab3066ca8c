/*
 * Injects the event bus and the loan record into an AccountModel that already exists, reading each
 * provider once per injectMembers call. The static injectMLoanActiveRecord is also what
 * AccountModel_Factory uses after building its own instance.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LoanActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountModel_MembersInjector implements MembersInjector<AccountModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  public AccountModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
  }

  public static MembersInjector<AccountModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    return new AccountModel_MembersInjector(mEventBusProvider, mLoanActiveRecordProvider);
  }

  @Override
  public void injectMembers(AccountModel instance) {
    // The base field goes first, in the same order the factory uses, because create() on the model
    // needs the bus.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
  }

  public static void injectMLoanActiveRecord(AccountModel instance,
      LoanActiveRecord mLoanActiveRecord) {
    // A plain field write, so a later call replaces the earlier record.
    instance.mLoanActiveRecord = mLoanActiveRecord;
  }
}
