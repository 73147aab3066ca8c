package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;

import javax.inject.Provider;

public final class LoanListModel_Factory implements Provider<LoanListModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  private final Provider<LoanDataProcessor> mLoanDataProcessorProvider;

  public LoanListModel_Factory(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
    this.mLoanDataProcessorProvider = mLoanDataProcessorProvider;
  }

  @Override
  public LoanListModel get() {
    // The model is built with its no-argument constructor and has its fields set afterward. Its
    // fields are therefore still null until the three setters below have run.
    LoanListModel instance = newInstance();
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    LoanListModel_MembersInjector.injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    LoanListModel_MembersInjector.injectMLoanDataProcessor(instance, mLoanDataProcessorProvider.get());
    return instance;
  }

  public static LoanListModel_Factory create(
      Provider<EventBus> mEventBusProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider) {
    // A static alternative to the constructor that only stores the three providers.
    return new LoanListModel_Factory(mEventBusProvider, mLoanActiveRecordProvider, mLoanDataProcessorProvider);
  }

  public static LoanListModel newInstance() {
    return new LoanListModel();
  }
}
