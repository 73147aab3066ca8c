/*
 * Builds LoanDetailModel instances for javax.inject. Each get call constructs a fresh model with
 * the no-argument constructor, then sets all six injected fields through the static setters of the
 * members injectors, base class first. Nothing here calls init, so a caller runs it after get,
 * once mActiveRecord and mPaymentActiveRecord are in place.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoanDetailModel_Factory implements Provider {
  // Each provider is queried on every get call, so the model receives whatever its binding yields
  // at that moment.
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LoanActiveRecord> mActiveRecordProvider;

  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  private final Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider;

  private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

  // Has the same type as mRazorpayTransactionActiveRecordProvider, but the two fill different
  // fields. Whether they hand out the same object depends on their bindings.
  private final Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider;

  public LoanDetailModel_Factory(Provider<EventBus> mEventBusProvider,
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

  @Override
  public LoanDetailModel get() {
    LoanDetailModel instance = newInstance();
    // Fields are set from the top of the class hierarchy down: the event bus, then the
    // DbRecordDetailModel active record, then the four LoanDetailModel fields.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    DbRecordDetailModel_MembersInjector.injectMActiveRecord(instance, mActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectMRazorpayTransactionActiveRecord(instance, mRazorpayTransactionActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
    LoanDetailModel_MembersInjector.injectInappTransactionActiveRecord(instance, inappTransactionActiveRecordProvider.get());
    return instance;
  }

  public static LoanDetailModel_Factory create(Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mActiveRecordProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<InappTransactionActiveRecord> mRazorpayTransactionActiveRecordProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider) {
    // Static entry point, the same as calling the constructor with the same six providers in the
    // same order.
    return new LoanDetailModel_Factory(mEventBusProvider, mActiveRecordProvider, mPaymentActiveRecordProvider, mRazorpayTransactionActiveRecordProvider, mProfileActiveRecordProvider, inappTransactionActiveRecordProvider);
  }

  public static LoanDetailModel newInstance() {
    // Returns a bare model with every injected field null; only get fills them.
    return new LoanDetailModel();
  }
}
