/*
 * Marks an onboarding stage that has been reached, with an optional loan record. The stage is
 * final, but mLoanRecord is public and can be reassigned.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.LoanRecord;

public class OnboardingEvent {
    public final OnboardingStage stage;
    public LoanRecord mLoanRecord;


    public enum OnboardingStage {
        FIRST_PAGE,
        SECOND_PAGE,
        THIRD_PAGE,
        LOAN_APPLICATION_START,
        LOAN_APPLICATION_COMPLETE,
        LOAN_AGREEMENT_DONE,
        REGISTRATION_COMPLETE,
        KYC_FORM,
        DOCUMENT_UPLOAD_AND_VALIDATION_COMPLETE,
        KYC_COMPLETE,
        LOAN_REQUEST_PLACED
    }

    public OnboardingEvent(LoanRecord loanRecord, OnboardingStage stage) {
        mLoanRecord = loanRecord;
        this.stage = stage;
    }

    /**
     * Leaves mLoanRecord null, so receivers must check it before using it.
     */
    public OnboardingEvent(OnboardingStage stage) {
        this.stage = stage;
    }
}
