/*
 * Builds InappTransactionDataProcessor instances for the Dagger graph. It first calls the no-arg
 * constructor, then fills the three public fields through the members injector's static setters.
 * Each get() produces a new instance and asks every provider again.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;

import com.brarilix.app.interactor.InappTransactionActiveRecord;

import javax.inject.Provider;

public final class InappTransactionDataProcessor_Factory implements Provider<InappTransactionDataProcessor> {
  private final Provider<Context> mContextProvider;

  private final Provider<InappTransactionActiveRecord> mInappTransactionActiveRecordProvider;

  private final Provider<LoanDataProcessor> mLoanDataProcessorProvider;

  public InappTransactionDataProcessor_Factory(Provider<Context> mContextProvider,
      Provider<InappTransactionActiveRecord> mInappTransactionActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider) {
    this.mContextProvider = mContextProvider;
    this.mInappTransactionActiveRecordProvider = mInappTransactionActiveRecordProvider;
    this.mLoanDataProcessorProvider = mLoanDataProcessorProvider;
  }

  @Override
  public InappTransactionDataProcessor get() {
    // Field injection has to follow construction, because the constructor sets nothing. The fields
    // are assigned in the order context, active record, then loan data processor.
    InappTransactionDataProcessor instance = newInstance();
    InappTransactionDataProcessor_MembersInjector.injectMContext(instance, mContextProvider.get());
    InappTransactionDataProcessor_MembersInjector.injectMInappTransactionActiveRecord(instance, mInappTransactionActiveRecordProvider.get());
    InappTransactionDataProcessor_MembersInjector.injectMLoanDataProcessor(instance, mLoanDataProcessorProvider.get());
    return instance;
  }

  /**
   * Only wraps the given providers and does not call any of them until get() is invoked.
   */
  public static InappTransactionDataProcessor_Factory create(Provider<Context> mContextProvider,
      Provider<InappTransactionActiveRecord> mInappTransactionActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider) {
    return new InappTransactionDataProcessor_Factory(mContextProvider, mInappTransactionActiveRecordProvider, mLoanDataProcessorProvider);
  }

  /**
   * Returns an instance with every injected field still null. Callers that use it alone must
   * inject it before calling formatAmount.
   */
  public static InappTransactionDataProcessor newInstance() {
    return new InappTransactionDataProcessor();
  }
}
