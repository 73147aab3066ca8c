/*
 * Fills the injected fields of a CurrentLoanModel that already exists instead of creating one.
 * injectMembers pulls one value from each of the seven providers and hands it to the static setter
 * of the class that declares the field, parents first, which is the same order
 * CurrentLoanModel_Factory.get uses. injectLoanDataProcessor is static, so the factory can set the
 * processor without an injector instance. Nothing here calls init, so init should run only after
 * injectMembers.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentLoanModel_MembersInjector implements MembersInjector<CurrentLoanModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LoanActiveRecord> mActiveRecordProvider;

  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  // Has the same type as inappTransactionActiveRecordProvider but fills the
  // mRazorpayTransactionActiveRecord field. The two fields share an object only if the bindings
  // make them.
  private final Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider;

  private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

  private final Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider;

  private final Provider<LoanDataProcessor> loanDataProcessorProvider;

  public CurrentLoanModel_MembersInjector(Provider<EventBus> mEventBusProvider,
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

  // Returns the MembersInjector interface type, so callers depend only on injectMembers.
  public static MembersInjector<CurrentLoanModel> create(Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mActiveRecordProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider,
      Provider<LoanDataProcessor> loanDataProcessorProvider) {
    return new CurrentLoanModel_MembersInjector(mEventBusProvider, mActiveRecordProvider, mPaymentActiveRecordProvider, mRazorpayTransactionActiveRecordProvider, mProfileActiveRecordProvider, inappTransactionActiveRecordProvider, loanDataProcessorProvider);
  }

  @Override
  public void injectMembers(CurrentLoanModel instance) {
    // Order: the BaseViewModel field, then DbRecordDetailModel, then the four LoanDetailModel
    // fields, then this class's processor. Each provider is queried once per call.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    DbRecordDetailModel_MembersInjector.injectMActiveRecord(instance, mActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectMRazorpayTransactionActiveRecord(instance, mRazorpayTransactionActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectInappTransactionActiveRecord(instance, inappTransactionActiveRecordProvider.get());
    injectLoanDataProcessor(instance, loanDataProcessorProvider.get());
  }

  // A plain field assignment with no check, so a null processor is stored as given.
  public static void injectLoanDataProcessor(CurrentLoanModel instance,
      LoanDataProcessor loanDataProcessor) {
    instance.loanDataProcessor = loanDataProcessor;
  }
}
