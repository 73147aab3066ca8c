/*
 * Tracks the borrower's current loan for the screen. It picks the first loan whose status is in
 * the application-active list, loads that loan's payments through the parent LoanDetailModel, and
 * answers status questions about the loan and its next open payment. Both init and onDataChange
 * reselect the loan before the parent refreshes payments and posts CurrentLoanUpdateEvent, so the
 * payment checks see the newly chosen loan. mActiveRecord and loanDataProcessor must be injected
 * before init runs.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.LoanRecordUpdateEvent;
import com.brarilix.app.events.PaymentUpdateEvent;
import com.brarilix.app.interactor.LenderRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.common.CommonPaymentService;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.PaymentStatus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CurrentLoanModel extends LoanDetailModel {

    /**
     * Set after construction by the injectors; getOverdueCalculation dereferences it without a
     * null check.
     */
    public LoanDataProcessor loanDataProcessor;

    @Override
    public void init() {
        // Must run before super.init, which refreshes payments from getRecord; in the reverse
        // order the payment list would be built for no loan or for a stale one.
        setLoan();
        super.init();
    }

    private void setLoan() {
        // Takes the first match in whatever order findLoans fills the list. With no match, the
        // record id and the record are both cleared to null.
        List<LoanRecord> loans = mActiveRecord.findLoans(new ArrayList<>(), LoanStatus.applicationActiveList());
        if (loans.size() > 0) {
            setRecordId(loans.get(0).getId());
        } else {
            setRecordId(null);
        }
    }

    @Subscribe
    @Override
    public void onLoanRecordUpdate(LoanRecordUpdateEvent updateEvent) {
        // The parent replaces mRecord when the ids match, but onDataChange here then calls
        // setLoan, which reloads the record by id from mActiveRecord.
        updateLoanRecord(updateEvent);
    }

    public LoanRecord getLatestLoan() {
        return mActiveRecord.getLatestLoan();
    }

    @Subscribe
    @Override
    public void onPaymentUpdate(PaymentUpdateEvent paymentUpdateEvent) {
        onDataChange();
    }

    public boolean isDelayPayment() {
        PaymentRecord payment = getNextPayment();
        if (payment != null) {
            Date now = new Date();
            if (now.after(payment.getPaymentDeadline())) {
                Date deadline = payment.getPaymentDeadline();
                if (deadline == null) {
                    throw new IllegalArgumentException("The date must not be null");
                }
                // Example: with a deadline of 10 March 18:00, at 20:00 that day now is past it but
                // the day test below returns false; from 00:00 on 11 March the method returns
                // true.
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTime(new Date());
                Calendar deadlineCalendar = Calendar.getInstance();
                deadlineCalendar.setTime(deadline);
                // a payment is only delayed once the deadline's calendar day is over
                if (nowCalendar.get(Calendar.ERA) == deadlineCalendar.get(Calendar.ERA)
                        && nowCalendar.get(Calendar.YEAR) == deadlineCalendar.get(Calendar.YEAR)
                        && nowCalendar.get(Calendar.DAY_OF_YEAR) == deadlineCalendar.get(Calendar.DAY_OF_YEAR)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the calculation only when the next open payment is PENDING and the computed overdue
     * amount is above zero. A PROCESSING payment, no payment, or a zero overdue all give null.
     */
    public CommonPaymentService.PaymentCalculation getOverdueCalculation() {
        PaymentRecord payment = getNextPayment();
        if (payment != null && payment.getStatus() == PaymentStatus.PENDING) {
            CommonPaymentService.PaymentCalculation interestRecord = loanDataProcessor.calculate(getRecord());
            if (interestRecord.overdue > 0) {
                return interestRecord;
            }
        }
        return null;
    }

    /**
     * Compares the account number of the current loan's lender with that of the lender on the last
     * COMPLETED loan. A missing loan, a missing lender or a null old account number gives false; a
     * null new account number against a non-null old one gives true.
     */
    public boolean isLenderChanged() {
        LoanRecord loan = getRecord();
        if (loan != null) {
            LenderRecord lenderNew = loan.getLender();
            if (lenderNew != null) {
                LoanRecord lastCompletedLoan = mActiveRecord.getLastLoan(LoanStatus.COMPLETED);
                if (lastCompletedLoan != null) {
                    LenderRecord lenderOld = lastCompletedLoan.getLender();
                    if (lenderOld != null && lenderOld.getAcNo() != null
                            && !lenderOld.getAcNo().equals(lenderNew.getAcNo())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onDataChange() {
        // Reselects the loan first, so the parent's payment refresh and the CurrentLoanUpdateEvent
        // reflect the newly chosen loan.
        setLoan();
        super.onDataChange();
    }

    public boolean isLastLoanCompleted() {
        // Returns false when mActiveRecord is unset, when there is no latest loan, or when that
        // loan's status is anything other than COMPLETED.
        if (mActiveRecord != null && mActiveRecord.getLatestLoan() != null && mActiveRecord.getLatestLoan().getStatus() == LoanStatus.COMPLETED) {
            return true;
        }
        return false;
    }

    public boolean isLoanRejected() {
        if (mActiveRecord.getLatestLoan() != null && mActiveRecord.getLatestLoan().getStatus() == LoanStatus.REJECTED) {
            return true;
        }
        return false;
    }

    public boolean isPaymentRejected() {
        PaymentRecord paymentRecord = getNextPayment();
        // True when the next open payment is still PENDING yet already carries a reference number.
        // A PROCESSING payment, which is the status addPayment sets, never matches.
        if (paymentRecord != null && paymentRecord.getRefNumber() != null && paymentRecord.getStatus() == PaymentStatus.PENDING) {
            return true;
        }
        return false;
    }
}
