/*
 * Listens on the app event bus for onboarding events and turns five of their stages into AdWords
 * conversion reports, one report per matching event.
 */
package com.brarilix.app.bi;

import android.content.Context;

import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.OnboardingEvent;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

// Reports onboarding stages as AdWords conversions.
public class AdWordsTracker {
  @Inject
  public LoanActiveRecord mLoanActiveRecord;

  private boolean isRegistered = false;

  @Inject
  public EventBus eventBus;
  @Inject
  public Context mContext;

  @Inject
  public AdWordsTracker() {
  }

  /**
   * The synchronized flag check makes repeated or concurrent calls register the tracker only once.
   * Until init() runs, the tracker is not registered with the bus.
   */
  public synchronized void init() {
    if (!this.isRegistered) {
      eventBus.register(this);
      isRegistered = true;
    }
  }

  /**
   * Stages without a case fall through the switch and report nothing. The final true argument
   * marks each conversion as repeatable, so the same stage can be reported again.
   */
  @Subscribe
  public void onRegistrationCompletion(OnboardingEvent onboardingEvent) {
    switch (onboardingEvent.stage) {
      case REGISTRATION_COMPLETE:
        //Registration complete
        AdWordsConversionReporter.reportWithConversionId(mContext,"YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL_REGISTRATION", "0.00", true);
        break;
      case KYC_FORM:
        AdWordsConversionReporter.reportWithConversionId(mContext,"YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL_KYC_FORM", "0.00", true);
        break;
      case DOCUMENT_UPLOAD_AND_VALIDATION_COMPLETE:
        AdWordsConversionReporter.reportWithConversionId(mContext,"YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL_DOCUMENT_UPLOAD", "0.00", true);
        break;
      case KYC_COMPLETE:
        AdWordsConversionReporter.reportWithConversionId(mContext,"YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL_KYC_COMPLETE", "0.00", true);
        break;
      // Only this stage sends a real value, the loan record's amount as text via String.valueOf;
      // mLoanRecord must be non-null here or the call throws.
      case LOAN_REQUEST_PLACED:
        AdWordsConversionReporter.reportWithConversionId(mContext,"YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL_LOAN_REQUEST", String.valueOf(onboardingEvent.mLoanRecord.getAmount()), true);
        break;
    }
  }
}
