/*
 * Builds a fresh AccountModel on each get() and fills its event bus and loan record fields before
 * handing it out.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LoanActiveRecord;

import javax.inject.Provider;

public final class AccountModel_Factory implements Provider<AccountModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  public AccountModel_Factory(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
  }

  @Override
  public AccountModel get() {
    AccountModel instance = newInstance();
    // AccountModel takes no constructor arguments, so its fields are set after construction, with
    // the event bus first through the base injector.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    AccountModel_MembersInjector.injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    // create() is not called here, so the caller must call it to register the model on the bus.
    return instance;
  }

  public static AccountModel_Factory create(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    return new AccountModel_Factory(mEventBusProvider, mLoanActiveRecordProvider);
  }

  /**
   * Returns a bare instance with no fields set; callers must inject them before create() uses the
   * event bus.
   */
  public static AccountModel newInstance() {
    return new AccountModel();
  }
}
