/*
 * Assigns the event bus, context and loan record fields of an existing AdWordsTracker from three
 * providers. This happens either all at once via injectMembers or one field at a time via the
 * static setters, which the factory also calls.
 */
package com.brarilix.app.bi;

import android.content.Context;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LoanActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdWordsTracker_MembersInjector implements MembersInjector<AdWordsTracker> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoanActiveRecord> mLoanActiveRecordProvider;

  public AdWordsTracker_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Context> mContextProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mLoanActiveRecordProvider = mLoanActiveRecordProvider;
  }

  public static MembersInjector<AdWordsTracker> create(Provider<EventBus> eventBusProvider,
      Provider<Context> mContextProvider,
      Provider<LoanActiveRecord> mLoanActiveRecordProvider) {
    return new AdWordsTracker_MembersInjector(eventBusProvider, mContextProvider, mLoanActiveRecordProvider);
  }

  /**
   * Each call pulls one value from every provider, in the order bus, context, loan record. It does
   * not call init(), so injecting alone leaves the tracker off the bus.
   */
  @Override
  public void injectMembers(AdWordsTracker instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMLoanActiveRecord(instance, mLoanActiveRecordProvider.get());
  }

  /**
   * Direct write to a public field; no accessor or check is involved.
   */
  public static void injectEventBus(AdWordsTracker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMContext(AdWordsTracker instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMLoanActiveRecord(AdWordsTracker instance,
      LoanActiveRecord mLoanActiveRecord) {
    instance.mLoanActiveRecord = mLoanActiveRecord;
  }
}
