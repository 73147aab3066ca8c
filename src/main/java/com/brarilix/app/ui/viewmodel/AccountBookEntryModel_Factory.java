/*
 * Builds fully injected AccountBookEntryModel instances. get constructs a bare model, then fills
 * fields level by level up the class chain: the BaseViewModel event bus, the AccountBookModel
 * store and bus, the AccountBookTargetModel fields, and finally the model's own four fields. Each
 * level has its own provider even where types repeat, giving four event-bus providers and two each
 * for the two record stores. Whether those yield the same objects depends on how the providers are
 * bound.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;
import com.brarilix.app.interactor.AccountBookEntryActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import javax.inject.Provider;

public final class AccountBookEntryModel_Factory implements Provider {
  /**
   * Feeds the BaseViewModel mEventBus field, which createOrUpdate posts to.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider;

  /**
   * eventBusProvider, eventBusProvider2 and eventBusProvider3 feed the eventBus set by the
   * AccountBookModel, AccountBookTargetModel and AccountBookEntryModel injectors respectively.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider2;

  private final Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider;

  private final Provider<EventBus> eventBusProvider2;

  private final Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider;

  private final Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider2;

  private final Provider<EventBus> eventBusProvider3;

  /**
   * Supplies a separate AccountBookTargetModel that the entry model keeps in a field, apart from
   * the target-model state it inherits.
   */
  private final Provider<AccountBookTargetModel> accountBookTargetModelProvider;

  /**
   * Arguments are wired by position in the same order as create and get. Swapping two providers of
   * the same type still compiles but routes values to the wrong class level.
   */
  public AccountBookEntryModel_Factory(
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
  public AccountBookEntryModel get() {
    // Starts from a bare instance; no field is set until the calls below.
    AccountBookEntryModel instance = newInstance();
    // Superclass fields are filled before subclass ones. Where AccountBookEntryModel redeclares a
    // name such as eventBus, each injector writes the field of its own level.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    AccountBookModel_MembersInjector.injectAccountBookActiveRecord(
        instance, accountBookActiveRecordProvider.get());
    AccountBookModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    AccountBookTargetModel_MembersInjector.injectAccountBookActiveRecord(
        instance, accountBookActiveRecordProvider2.get());
    AccountBookTargetModel_MembersInjector.injectAccountBookTargetActiveRecord(
        instance, accountBookTargetActiveRecordProvider.get());
    AccountBookTargetModel_MembersInjector.injectEventBus(instance, eventBusProvider2.get());
    // The last four calls fill the fields declared in AccountBookEntryModel itself. They match
    // what AccountBookEntryModel_MembersInjector.injectMembers assigns.
    AccountBookEntryModel_MembersInjector.injectAccountBookEntryActiveRecord(
        instance, accountBookEntryActiveRecordProvider.get());
    AccountBookEntryModel_MembersInjector.injectAccountBookTargetActiveRecord(
        instance, accountBookTargetActiveRecordProvider2.get());
    AccountBookEntryModel_MembersInjector.injectEventBus(instance, eventBusProvider3.get());
    AccountBookEntryModel_MembersInjector.injectAccountBookTargetModel(
        instance, accountBookTargetModelProvider.get());
    return instance;
  }

  public static AccountBookEntryModel_Factory create(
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
    return new AccountBookEntryModel_Factory(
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
   * Plain constructor. Callers using it directly get a model with every injected field still null.
   */
  public static AccountBookEntryModel newInstance() {
    return new AccountBookEntryModel();
  }
}
