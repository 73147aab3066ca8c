/*
 * Produces fully injected AccountBookTargetModel objects for the javax.inject Provider interface.
 * get() creates the model, then fills three layers of fields in order: the BaseViewModel event
 * bus, the two AccountBookModel fields, and the three fields declared on AccountBookTargetModel
 * itself. The subclass redeclares accountBookActiveRecord and eventBus, so the six providers feed
 * six distinct fields even though only three types appear.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import javax.inject.Provider;

public final class AccountBookTargetModel_Factory implements Provider<AccountBookTargetModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<AccountBookActiveRecord> accountBookActiveRecordProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Feeds the subclass's own accountBookActiveRecord, which setAccountBookTargetDetails reads.
   * accountBookActiveRecordProvider feeds the hidden AccountBookModel field instead.
   */
  private final Provider<AccountBookActiveRecord> targetAccountBookActiveRecordProvider;

  private final Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider;

  /**
   * Feeds the subclass's eventBus. createOrUpdate posts through the mEventBus field instead, which
   * mEventBusProvider supplies.
   */
  private final Provider<EventBus> targetEventBusProvider;

  /**
   * Argument order matters. Three of the six share the EventBus type and two share
   * AccountBookActiveRecord, so swapping them still compiles but routes a binding to the wrong
   * field.
   */
  public AccountBookTargetModel_Factory(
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

  public static AccountBookTargetModel_Factory create(
      Provider<EventBus> mEventBusProvider,
      Provider<AccountBookActiveRecord> accountBookActiveRecordProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountBookActiveRecord> targetAccountBookActiveRecordProvider,
      Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider,
      Provider<EventBus> targetEventBusProvider) {
    return new AccountBookTargetModel_Factory(
        mEventBusProvider,
        accountBookActiveRecordProvider,
        eventBusProvider,
        targetAccountBookActiveRecordProvider,
        accountBookTargetActiveRecordProvider,
        targetEventBusProvider);
  }

  public static AccountBookTargetModel newInstance() {
    return new AccountBookTargetModel();
  }

  @Override
  public AccountBookTargetModel get() {
    AccountBookTargetModel instance = newInstance();
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    // The AccountBookModel setters take that type as their parameter, so they reach the superclass
    // fields; the AccountBookTargetModel setters below reach the redeclared ones.
    AccountBookModel_MembersInjector.injectAccountBookActiveRecord(
        instance, accountBookActiveRecordProvider.get());
    AccountBookModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    AccountBookTargetModel_MembersInjector.injectAccountBookActiveRecord(
        instance, targetAccountBookActiveRecordProvider.get());
    AccountBookTargetModel_MembersInjector.injectAccountBookTargetActiveRecord(
        instance, accountBookTargetActiveRecordProvider.get());
    AccountBookTargetModel_MembersInjector.injectEventBus(instance, targetEventBusProvider.get());
    return instance;
  }
}
