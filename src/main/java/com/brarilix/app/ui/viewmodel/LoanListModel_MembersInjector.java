package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanListModel_MembersInjector implements MembersInjector<LoanListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  private final Provider<LoanDataProcessor> mLoanDataProcessorProvider;

  public LoanListModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
    this.mLoanDataProcessorProvider = mLoanDataProcessorProvider;
  }

  public static MembersInjector<LoanListModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider) {
    return new LoanListModel_MembersInjector(mEventBusProvider, mLoanActiveRecordProvider, mLoanDataProcessorProvider);
  }

  @Override
  public void injectMembers(LoanListModel instance) {
    // The event bus goes through BaseViewModel_MembersInjector, and the other two fields use this
    // class's own setters.
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    injectMLoanDataProcessor(instance, mLoanDataProcessorProvider.get());
  }

  /**
   * Static and public, so the factory can call it without creating an injector. It writes the
   * public field directly.
   */
  public static void injectMLoanActiveRecord(LoanListModel instance,
      LoanActiveRecord mLoanActiveRecord) {
    instance.mLoanActiveRecord = mLoanActiveRecord;
  }

  public static void injectMLoanDataProcessor(LoanListModel instance,
      LoanDataProcessor mLoanDataProcessor) {
    instance.mLoanDataProcessor = mLoanDataProcessor;
  }
}
