/*
 * Sets the dependency fields of an existing LoanDetailModel from six providers. injectMembers asks
 * each provider for a value in turn and hands it to a static setter. The event bus and the loan
 * active record go through setters on BaseViewModel_MembersInjector and
 * DbRecordDetailModel_MembersInjector, and the other four are written directly into fields of the
 * instance. The static setters can also be called on their own to set a single field. They assign
 * fields directly, so the class must stay in the same package as LoanDetailModel.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanDetailModel_MembersInjector implements MembersInjector<LoanDetailModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LoanActiveRecord> mActiveRecordProvider;

  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  /**
   * This provider and inappTransactionActiveRecordProvider both supply
   * InappTransactionActiveRecord but are kept apart, so the two fields may receive different
   * objects.
   */
  private final Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider;

  private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

  private final Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider;

  public LoanDetailModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mActiveRecordProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mActiveRecordProvider = mActiveRecordProvider;
    this.mPaymentActiveRecordProvider = mPaymentActiveRecordProvider;
    this.mRazorpayTransactionActiveRecordProvider = mRazorpayTransactionActiveRecordProvider;
    this.mProfileActiveRecordProvider = mProfileActiveRecordProvider;
    this.inappTransactionActiveRecordProvider = inappTransactionActiveRecordProvider;
  }

  /**
   * Static entry point that only wraps the six providers in a new injector, in the same argument
   * order as the constructor.
   */
  public static MembersInjector<LoanDetailModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mActiveRecordProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider) {
    return new LoanDetailModel_MembersInjector(mEventBusProvider, mActiveRecordProvider, mPaymentActiveRecordProvider, mRazorpayTransactionActiveRecordProvider, mProfileActiveRecordProvider, inappTransactionActiveRecordProvider);
  }

  @Override
  public void injectMembers(LoanDetailModel instance) {
    // The provider is called on each injection, so whether two models share one event bus depends
    // on how that provider is scoped.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    DbRecordDetailModel_MembersInjector.injectMActiveRecord(instance, mActiveRecordProvider.get());
    injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
    // Both this call and the one after call get() on their own provider. The two fields end up
    // holding the same object only if both providers return it.
    injectMRazorpayTransactionActiveRecord(instance, mRazorpayTransactionActiveRecordProvider.get());
    injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
    injectInappTransactionActiveRecord(instance, inappTransactionActiveRecordProvider.get());
  }

  /**
   * Assigns the value as given with no null check. A null provider result leaves the field null.
   */
  public static void injectMPaymentActiveRecord(LoanDetailModel instance,
      PaymentActiveRecord mPaymentActiveRecord) {
    instance.mPaymentActiveRecord = mPaymentActiveRecord;
  }

  public static void injectMRazorpayTransactionActiveRecord(LoanDetailModel instance,
      InappTransactionActiveRecord mRazorpayTransactionActiveRecord) {
    instance.mRazorpayTransactionActiveRecord = mRazorpayTransactionActiveRecord;
  }

  public static void injectMProfileActiveRecord(LoanDetailModel instance,
      ProfileActiveRecord mProfileActiveRecord) {
    instance.mProfileActiveRecord = mProfileActiveRecord;
  }

  public static void injectInappTransactionActiveRecord(LoanDetailModel instance,
      InappTransactionActiveRecord inappTransactionActiveRecord) {
    instance.inappTransactionActiveRecord = inappTransactionActiveRecord;
  }
}
