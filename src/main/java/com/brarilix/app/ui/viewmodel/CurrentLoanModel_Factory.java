/*
 * Supplies CurrentLoanModel instances to javax.inject. get constructs a model with the no-argument
 * constructor and fills all seven injected fields: the BaseViewModel event bus, the
 * DbRecordDetailModel active record, the four LoanDetailModel records, and this class's
 * LoanDataProcessor. It repeats the steps of CurrentLoanModel_MembersInjector.injectMembers inline
 * and reuses that class's static setter for the processor. get does not call init, whose setLoan
 * needs mActiveRecord, so callers run init after get.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentLoanModel_Factory implements Provider {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LoanActiveRecord> mActiveRecordProvider;

  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  // This provider and inappTransactionActiveRecordProvider have the same type but fill different
  // fields. Whether the two fields hold the same object depends on how each provider is bound.
  private final Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider;

  private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

  private final Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider;

  // A null from this provider would make getOverdueCalculation fail as soon as the next payment is
  // PENDING.
  private final Provider<LoanDataProcessor> loanDataProcessorProvider;

  public CurrentLoanModel_Factory(Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mActiveRecordProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider,
      Provider<LoanDataProcessor> loanDataProcessorProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mActiveRecordProvider = mActiveRecordProvider;
    this.mPaymentActiveRecordProvider = mPaymentActiveRecordProvider;
    this.mRazorpayTransactionActiveRecordProvider = mRazorpayTransactionActiveRecordProvider;
    this.mProfileActiveRecordProvider = mProfileActiveRecordProvider;
    this.inappTransactionActiveRecordProvider = inappTransactionActiveRecordProvider;
    this.loanDataProcessorProvider = loanDataProcessorProvider;
  }

  @Override
  public CurrentLoanModel get() {
    // Each call builds a new model and queries every provider again; nothing is cached between
    // calls.
    CurrentLoanModel instance = newInstance();
    // Fields are set from the top of the class hierarchy down, each through the injector of the
    // class that declares the field.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    DbRecordDetailModel_MembersInjector.injectMActiveRecord(instance, mActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectMRazorpayTransactionActiveRecord(instance, mRazorpayTransactionActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectInappTransactionActiveRecord(instance, inappTransactionActiveRecordProvider.get());
    // Set last, through the subclass injector's static helper, because this field exists only on
    // CurrentLoanModel.
    CurrentLoanModel_MembersInjector.injectLoanDataProcessor(instance, loanDataProcessorProvider.get());
    return instance;
  }

  public static CurrentLoanModel_Factory create(Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mActiveRecordProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider,
      Provider<LoanDataProcessor> loanDataProcessorProvider) {
    // Static entry point, the same as calling the constructor with the same seven providers in the
    // same order.
    return new CurrentLoanModel_Factory(mEventBusProvider, mActiveRecordProvider, mPaymentActiveRecordProvider, mRazorpayTransactionActiveRecordProvider, mProfileActiveRecordProvider, inappTransactionActiveRecordProvider, loanDataProcessorProvider);
  }

  public static CurrentLoanModel newInstance() {
    // Returns a bare model with every injected field null; only get fills them.
    return new CurrentLoanModel();
  }
}
