/*
 * Builds ready-to-use AccountBookModel objects for the javax.inject Provider interface. get()
 * constructs a bare model through newInstance() and then fills its fields from three providers,
 * one per field. Two providers carry the same EventBus type but target different fields:
 * mEventBus, declared on BaseViewModel, and eventBus, declared on AccountBookModel. Their order in
 * the constructor therefore decides which binding lands in which field.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;

import javax.inject.Provider;

public final class AccountBookModel_Factory implements Provider<AccountBookModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider;

  private final Provider<EventBus> eventBusProvider;

  public AccountBookModel_Factory(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider,
      Provider<EventBus> eventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookActiveRecordProvider = accountBookActiveRecordProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static AccountBookModel_Factory create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider,
      Provider<EventBus> eventBusProvider) {
    return new AccountBookModel_Factory(
        mEventBusProvider, accountBookActiveRecordProvider, eventBusProvider);
  }

  public static AccountBookModel newInstance() {
    return new AccountBookModel();
  }

  @Override
  public AccountBookModel get() {
    // Fields are written after construction, superclass field first. Each call to get() asks every
    // provider once, so a new model receives whatever each provider hands out at that moment.
    AccountBookModel instance = newInstance();
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    AccountBookModel_MembersInjector.injectAccountBookActiveRecord(
        instance, accountBookActiveRecordProvider.get());
    AccountBookModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }
}
