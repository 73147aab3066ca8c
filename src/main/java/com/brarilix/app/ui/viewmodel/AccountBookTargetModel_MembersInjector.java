/*
 * Injects an existing AccountBookTargetModel through Dagger's MembersInjector, taking the same six
 * providers in the same order as AccountBookTargetModel_Factory. injectMembers reuses the
 * BaseViewModel and AccountBookModel static setters for the inherited fields and its own three
 * static setters for the fields the subclass declares. The factory calls those same three setters.
 * Several providers share a type, so each is tied to one field only by its constructor position.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBookTargetModel_MembersInjector implements MembersInjector<AccountBookTargetModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Source for the subclass's redeclared accountBookActiveRecord, which
   * setAccountBookTargetDetails uses to look up the account book.
   */
  private final Provider<AccountBookActiveRecord> targetAccountBookActiveRecordProvider;

  private final Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider;

  private final Provider<EventBus> targetEventBusProvider;

  public AccountBookTargetModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountBookActiveRecord> targetAccountBookActiveRecordProvider,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider,
      Provider<EventBus> targetEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookActiveRecordProvider = accountBookActiveRecordProvider;
    this.eventBusProvider = eventBusProvider;
    this.targetAccountBookActiveRecordProvider = targetAccountBookActiveRecordProvider;
    this.accountBookTargetActiveRecordProvider = accountBookTargetActiveRecordProvider;
    this.targetEventBusProvider = targetEventBusProvider;
  }

  public static MembersInjector<AccountBookTargetModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountBookActiveRecord> targetAccountBookActiveRecordProvider,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider,
      Provider<EventBus> targetEventBusProvider) {
    return new AccountBookTargetModel_MembersInjector(
        mEventBusProvider,
        accountBookActiveRecordProvider,
        eventBusProvider,
        targetAccountBookActiveRecordProvider,
        accountBookTargetActiveRecordProvider,
        targetEventBusProvider);
  }

  @Override
  public void injectMembers(AccountBookTargetModel instance) {
    // Superclass fields go first and subclass fields last, the same order the factory follows.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    AccountBookModel_MembersInjector.injectAccountBookActiveRecord(
        instance, accountBookActiveRecordProvider.get());
    AccountBookModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    // Calls this class's setter, whose AccountBookTargetModel parameter makes
    // instance.accountBookActiveRecord resolve to the subclass field. The call two lines above
    // wrote the AccountBookModel field.
    injectAccountBookActiveRecord(instance, targetAccountBookActiveRecordProvider.get());
    injectAccountBookTargetActiveRecord(instance, accountBookTargetActiveRecordProvider.get());
    injectEventBus(instance, targetEventBusProvider.get());
  }

  public static void injectAccountBookActiveRecord(
      AccountBookTargetModel instance,
      AccountBookActiveRecord accountBookActiveRecord) {
    instance.accountBookActiveRecord = accountBookActiveRecord;
  }

  /**
   * Writes the eventBus declared on AccountBookTargetModel. The inherited mEventBus, which
   * createOrUpdate uses, is set separately from mEventBusProvider.
   */
  public static void injectEventBus(
      AccountBookTargetModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * This field exists only on the subclass, and AccountBookTargetModel calls find and
   * createOrUpdate on it. Leaving it null makes those calls throw NullPointerException.
   */
  public static void injectAccountBookTargetActiveRecord(
      AccountBookTargetModel instance,
      AccountBookTargetActiveRecord accountBookTargetActiveRecord) {
    instance.accountBookTargetActiveRecord = accountBookTargetActiveRecord;
  }
}
