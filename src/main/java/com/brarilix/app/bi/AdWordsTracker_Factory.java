/*
 * Builds a fully injected AdWordsTracker on each get() call: it creates the object with its
 * no-argument constructor, then assigns its three fields through the members injector's static
 * setters.
 */
package com.brarilix.app.bi;

import android.content.Context;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LoanActiveRecord;

import javax.inject.Provider;

public final class AdWordsTracker_Factory implements Provider<AdWordsTracker> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  public AdWordsTracker_Factory(Provider<EventBus> eventBusProvider,
      Provider<Context> mContextProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
  }

  /**
   * Fields are set only after construction, so the tracker's constructor sees them as null. The
   * returned tracker is still not on the bus until init() is called.
   */
  @Override
  public AdWordsTracker get() {
    AdWordsTracker instance = newInstance();
    AdWordsTracker_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    AdWordsTracker_MembersInjector.injectMContext(instance, mContextProvider.get());
    AdWordsTracker_MembersInjector.injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
    return instance;
  }

  public static AdWordsTracker_Factory create(Provider<EventBus> eventBusProvider,
      Provider<Context> mContextProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    return new AdWordsTracker_Factory(eventBusProvider, mContextProvider, mLoanActiveRecordProvider);
  }

  /**
   * Returns a bare tracker with no fields set.
   */
  public static AdWordsTracker newInstance() {
    return new AdWordsTracker();
  }
}
