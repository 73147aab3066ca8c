/*
 * Injects the three dependencies into an existing InappTransactionDataProcessor by assigning its
 * public fields directly. injectMembers pulls one value from each provider. The static setters let
 * the factory do the same without an injector instance.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;

import com.brarilix.app.interactor.InappTransactionActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InappTransactionDataProcessor_MembersInjector implements MembersInjector<InappTransactionDataProcessor> {
  private final Provider<Context> mContextProvider;

  private final Provider<InappTransactionActiveRecord> mInappTransactionActiveRecordProvider;

  private final Provider<LoanDataProcessor> mLoanDataProcessorProvider;

  public InappTransactionDataProcessor_MembersInjector(Provider<Context> mContextProvider,
      Provider<InappTransactionActiveRecord> mInappTransactionActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider) {
    this.mContextProvider = mContextProvider;
    this.mInappTransactionActiveRecordProvider = mInappTransactionActiveRecordProvider;
    this.mLoanDataProcessorProvider = mLoanDataProcessorProvider;
  }

  public static MembersInjector<InappTransactionDataProcessor> create(
      Provider<Context> mContextProvider,
      Provider<InappTransactionActiveRecord> mInappTransactionActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider) {
    return new InappTransactionDataProcessor_MembersInjector(mContextProvider, mInappTransactionActiveRecordProvider, mLoanDataProcessorProvider);
  }

  /**
   * Asks each provider once per call, so repeated injection may replace the fields with new
   * objects, depending on the providers' scope.
   */
  @Override
  public void injectMembers(InappTransactionDataProcessor instance) {
    injectMContext(instance, mContextProvider.get());
    injectMInappTransactionActiveRecord(instance, mInappTransactionActiveRecordProvider.get());
    injectMLoanDataProcessor(instance, mLoanDataProcessorProvider.get());
  }

  /**
   * These setters write the target's fields directly, which works only because those fields are
   * public and not final.
   */
  public static void injectMContext(InappTransactionDataProcessor instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMInappTransactionActiveRecord(InappTransactionDataProcessor instance,
      InappTransactionActiveRecord mInappTransactionActiveRecord) {
    instance.mInappTransactionActiveRecord = mInappTransactionActiveRecord;
  }

  public static void injectMLoanDataProcessor(InappTransactionDataProcessor instance,
      LoanDataProcessor mLoanDataProcessor) {
    instance.mLoanDataProcessor = mLoanDataProcessor;
  }
}
