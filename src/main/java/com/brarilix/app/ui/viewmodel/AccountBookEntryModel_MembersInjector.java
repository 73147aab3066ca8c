/*
 * Fills every injectable field of an existing AccountBookEntryModel, walking the class chain from
 * BaseViewModel down. Inherited levels are delegated to the BaseViewModel, AccountBookModel and
 * AccountBookTargetModel injectors, while the model's own four fields are assigned directly. The
 * static inject methods expose those same single assignments to AccountBookEntryModel_Factory.
 * Holding one provider per field rather than per type lets each level's binding differ.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;
import com.brarilix.app.interactor.AccountBookEntryActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBookEntryModel_MembersInjector implements MembersInjector<AccountBookEntryModel> {
  /**
   * Ten providers, stored in the same order as the constructor and create arguments. Each is
   * queried once per injectMembers call.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider2;

  private final Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider;

  private final Provider<EventBus> eventBusProvider2;

  /**
   * The providers from here on back fields declared in AccountBookEntryModel itself; the six above
   * serve inherited fields.
   */
  private final Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider;

  private final Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider2;

  private final Provider<EventBus> eventBusProvider3;

  private final Provider<AccountBookTargetModel> accountBookTargetModelProvider;

  /**
   * Wiring is positional, and two providers of the same type can be swapped without a compile
   * error. The order must stay the same as in create and in AccountBookEntryModel_Factory.
   */
  public AccountBookEntryModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider2,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider,
      Provider<EventBus> eventBusProvider2,
      Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider2,
      Provider<EventBus> eventBusProvider3,
      Provider<AccountBookTargetModel> accountBookTargetModelProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.accountBookActiveRecordProvider = accountBookActiveRecordProvider;
    this.eventBusProvider = eventBusProvider;
    this.accountBookActiveRecordProvider2 = accountBookActiveRecordProvider2;
    this.accountBookTargetActiveRecordProvider = accountBookTargetActiveRecordProvider;
    this.eventBusProvider2 = eventBusProvider2;
    this.accountBookEntryActiveRecordProvider = accountBookEntryActiveRecordProvider;
    this.accountBookTargetActiveRecordProvider2 = accountBookTargetActiveRecordProvider2;
    this.eventBusProvider3 = eventBusProvider3;
    this.accountBookTargetModelProvider = accountBookTargetModelProvider;
  }

  @Override
  public void injectMembers(AccountBookEntryModel instance) {
    // Runs the base level first, then AccountBookModel, then AccountBookTargetModel, the same
    // order as AccountBookEntryModel_Factory.get.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    AccountBookModel_MembersInjector.injectAccountBookActiveRecord(
        instance, accountBookActiveRecordProvider.get());
    AccountBookModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    AccountBookTargetModel_MembersInjector.injectAccountBookActiveRecord(
        instance, accountBookActiveRecordProvider2.get());
    AccountBookTargetModel_MembersInjector.injectAccountBookTargetActiveRecord(
        instance, accountBookTargetActiveRecordProvider.get());
    AccountBookTargetModel_MembersInjector.injectEventBus(instance, eventBusProvider2.get());
    // Direct assignment works because these fields are public; the static inject methods below do
    // the same one field at a time.
    instance.accountBookEntryActiveRecord = accountBookEntryActiveRecordProvider.get();
    instance.accountBookTargetActiveRecord = accountBookTargetActiveRecordProvider2.get();
    instance.eventBus = eventBusProvider3.get();
    // This target model comes from its own provider and sits in its own field, apart from the
    // target-model state the entry model inherits.
    instance.accountBookTargetModel = accountBookTargetModelProvider.get();
  }

  /**
   * Returns the interface type, so callers see only injectMembers.
   */
  public static MembersInjector<AccountBookEntryModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider2,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider,
      Provider<EventBus> eventBusProvider2,
      Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider2,
      Provider<EventBus> eventBusProvider3,
      Provider<AccountBookTargetModel> accountBookTargetModelProvider) {
    return new AccountBookEntryModel_MembersInjector(
        mEventBusProvider,
        accountBookActiveRecordProvider,
        eventBusProvider,
        accountBookActiveRecordProvider2,
        accountBookTargetActiveRecordProvider,
        eventBusProvider2,
        accountBookEntryActiveRecordProvider,
        accountBookTargetActiveRecordProvider2,
        eventBusProvider3,
        accountBookTargetModelProvider);
  }

  /**
   * Single-field setter that AccountBookEntryModel_Factory calls after constructing the model.
   */
  public static void injectAccountBookEntryActiveRecord(
      AccountBookEntryModel instance,
      AccountBookEntryActiveRecord accountBookEntryActiveRecord) {
    instance.accountBookEntryActiveRecord = accountBookEntryActiveRecord;
  }

  public static void injectAccountBookTargetActiveRecord(
      AccountBookEntryModel instance,
      AccountBookTargetActiveRecord accountBookTargetActiveRecord) {
    instance.accountBookTargetActiveRecord = accountBookTargetActiveRecord;
  }

  /**
   * Overwrites any earlier value without checks; a null argument leaves the field null.
   */
  public static void injectAccountBookTargetModel(
      AccountBookEntryModel instance, AccountBookTargetModel accountBookTargetModel) {
    instance.accountBookTargetModel = accountBookTargetModel;
  }

  /**
   * Writes the eventBus declared in AccountBookEntryModel. The AccountBookModel-level eventBus is
   * set by AccountBookModel_MembersInjector.injectEventBus.
   */
  public static void injectEventBus(AccountBookEntryModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
