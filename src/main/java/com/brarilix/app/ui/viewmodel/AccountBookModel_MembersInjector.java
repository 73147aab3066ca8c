/*
 * Fills the injectable fields of an AccountBookModel that already exists, implementing Dagger's
 * MembersInjector. injectMembers pulls one value from each of three providers and writes it
 * through static setters. Those setters are public and static, and AccountBookModel_Factory also
 * calls them, as do the factory and injector of AccountBookTargetModel.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBookModel_MembersInjector implements MembersInjector<AccountBookModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider;

  private final Provider<EventBus> eventBusProvider;

  public AccountBookModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider,
      Provider<EventBus> eventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookActiveRecordProvider = accountBookActiveRecordProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AccountBookModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider,
      Provider<EventBus> eventBusProvider) {
    return new AccountBookModel_MembersInjector(
        mEventBusProvider, accountBookActiveRecordProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AccountBookModel instance) {
    // Same order as the factory: the BaseViewModel field first, then this class's two fields.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectAccountBookActiveRecord(instance, accountBookActiveRecordProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The parameter's static type is AccountBookModel, so on an AccountBookTargetModel this writes
   * the superclass field, not the subclass field of the same name.
   */
  public static void injectAccountBookActiveRecord(
      AccountBookModel instance,
      AccountBookActiveRecord accountBookActiveRecord) {
    instance.accountBookActiveRecord = accountBookActiveRecord;
  }

  public static void injectEventBus(
      AccountBookModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
