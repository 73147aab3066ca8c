/*
 * Backs a loan detail view. It holds one LoanRecord and the list of that loan's payments, reloads
 * the list whenever the bus reports a loan or payment change, and posts CurrentLoanUpdateEvent
 * after each reload. addPayment marks the next open payment as in progress and may request a sync.
 * Static helpers work out EMI dates from a loan's disbursement date, duration and EMI day.
 * getRecord hides a loan whose product is not yet synced, so payment loading and the checks built
 * on getRecord treat such a loan as absent.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.CurrentLoanUpdateEvent;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.LoanRecordUpdateEvent;
import com.brarilix.app.events.PaymentUpdateEvent;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.LenderRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.PaymentStatus;
import com.squareup.otto.Subscribe;
import com.fenbelix.core.utils.DateUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LoanDetailModel extends DbRecordDetailModel<LoanRecord, LoanActiveRecord> {

    /**
     * One list is reused for the life of the model. refreshPayments clears and refills it in place
     * and getPayments returns it directly, so callers holding it see later reloads.
     */
    private List<PaymentRecord> mPayments = new ArrayList<>();

    public PaymentActiveRecord mPaymentActiveRecord;

    public InappTransactionActiveRecord mRazorpayTransactionActiveRecord;

    public ProfileActiveRecord mProfileActiveRecord;

    public InappTransactionActiveRecord inappTransactionActiveRecord;

    @Subscribe
    public void onLoanRecordUpdate(LoanRecordUpdateEvent updateEvent) {
        updateLoanRecord(updateEvent);
    }

    @Subscribe
    public void onPaymentUpdate(PaymentUpdateEvent paymentUpdateEvent) {
        onDataChange();
    }

    public void updateLoanRecord(LoanRecordUpdateEvent updateEvent) {
        // With a record loaded, only an event for the same id replaces the record and triggers a
        // reload. With no record loaded, any loan update triggers a reload.
        if (mRecord != null) {
            if (mRecord.getId() == updateEvent.getRecord().getId()) {
                mRecord = updateEvent.getRecord();
                onDataChange();
            }
        } else {
            onDataChange();
        }
    }

    @Override
    public void init() {
        // Relies on the record already being set, since refreshPayments loads nothing when
        // getRecord returns null.
        refreshPayments();
    }

    public List<PaymentRecord> getPayments() {
        return mPayments;
    }

    public void addPayment(String referenceNo, PaymentMode paymentMode) {
        // Does nothing when there is no pending or processing payment. The payment object is the
        // one inside mPayments, so the cached list shows the new status without a reload.
        PaymentRecord payment = getNextPayment();
        if (payment != null) {
            payment.setStatus(PaymentStatus.PROCESSING);
            payment.setRefNumber(referenceNo);
            payment.setMode(paymentMode);
            mPaymentActiveRecord.createOrUpdate(payment);
            // A payment in the RAZOR_PAY mode is saved but not pushed through
            // DataSyncRequestEvent.
            if (paymentMode != PaymentMode.RAZOR_PAY) {
                mEventBus.post(new DataSyncRequestEvent(payment));
            }
        }
    }

    public PaymentRecord getNextPayment() {
        // Returns the first payment, in the order findAll filled the list, whose status is in
        // getPendingAndProcessing. An empty list gives null.
        for (PaymentRecord paymentRecord : getPayments()) {
            if (PaymentStatus.getPendingAndProcessing().contains(paymentRecord.getStatus())) {
                return paymentRecord;
            }
        }
        return null;
    }

    public boolean hasActivePayment() {
        for (PaymentRecord paymentRecord : getPayments()) {
            if (paymentRecord.getStatus() == PaymentStatus.PENDING || paymentRecord.getStatus() == PaymentStatus.PROCESSING) {
                return true;
            }
        }
        return false;
    }

    public boolean isPending() {
        // Reads mRecord directly rather than the filtered getRecord, and needs mRecord to be
        // non-null.
        return mRecord.getStatus().equals(LoanStatus.PENDING);
    }

    @Override
    public void onDataChange() {
        refreshPayments();
        // Payments are reloaded before the parent's change handling and the CurrentLoanUpdateEvent
        // post, so listeners see the new list.
        super.onDataChange();
        mEventBus.post(new CurrentLoanUpdateEvent());
    }

    private void refreshPayments() {
        mPayments.clear();
        if (getRecord() != null) {
            // findAll fills the list passed in. A loan hidden by getRecord leaves the list empty.
            mPaymentActiveRecord.findAll(mPayments, getRecord());
        }
    }

    public LenderRecord getLenderRecord() {
        if (mRecord != null) {
            return mRecord.getLender();
        }
        return null;
    }

    public boolean canDisableInappPayment() {
        LoanRecord loanRecord = getRecord();
        if (loanRecord != null && loanRecord.getStatus() == LoanStatus.DISBURSED) {
            List<PaymentRecord> payments = getPayments();
            // Collects the remote ids of PROCESSING payments only. The size check keeps
            // isEmandateActive from being asked about an empty list, and a loan that is not
            // DISBURSED gives false.
            List<Long> mandateIDs = new ArrayList<>();
            for (PaymentRecord payment : payments) {
                if (payment.getStatus() == PaymentStatus.PROCESSING) {
                    mandateIDs.add(payment.getRemoteId());
                }
            }

            if (mandateIDs.size() > 0 && inappTransactionActiveRecord.isEmandateActive(mandateIDs)) {
                return true;
            }
        }
        return false;
    }

    public static Date getFinalEMIDate(LoanRecord loan) {
        if (loan != null && loan.getStatus() == LoanStatus.DISBURSED && loan.getEmiDate() != null && loan.getDisbursedAt() != null) {
            Calendar dueDate = Calendar.getInstance();
            dueDate.setTime(loan.getDisbursedAt());
            // Adds the loan duration to the disbursement date in the product's unit; any other
            // unit leaves the disbursement date unchanged. Example: a loan disbursed on 10 March
            // with a MONTH unit and a duration of 3 gives 10 June. getEmiDate must be non-null to
            // reach this point, although it is not used here.
            switch (loan.getLoanProduct().getDurationUnit()) {
                case DAY:
                    dueDate.add(Calendar.DAY_OF_YEAR, loan.getDuration());
                    break;
                case WEEK:
                    dueDate.add(Calendar.WEEK_OF_YEAR, loan.getDuration());
                    break;
                case MONTH:
                    dueDate.add(Calendar.MONTH, loan.getDuration());
                    break;
            }
            return dueDate.getTime();
        }
        return null;
    }

    public static Date getNextEMIDate(LoanRecord loan) {
        if (loan != null && loan.getStatus() == LoanStatus.DISBURSED && loan.getEmiDate() != null && loan.getDisbursedAt() != null) {
            Calendar disburseDate = Calendar.getInstance();
            disburseDate.setTime(loan.getDisbursedAt());
            Calendar dueDate = Calendar.getInstance();
            // Starts from now and moves to next month when today's day of the month is past the
            // EMI day, or equal to it on the day of disbursement. Example: with emiDate 5, the
            // 20th gives the 5th of next month and the 3rd gives the 5th of this month. The 5th,
            // with disbursement days earlier, gives today. The time of day is kept from now.
            if (dueDate.get(Calendar.DAY_OF_MONTH) > loan.getEmiDate() || (dueDate.get(Calendar.DAY_OF_MONTH) == loan.getEmiDate()
                    && DateUtility.daysBetween(disburseDate, dueDate) == 0)) {
                dueDate.add(Calendar.MONTH, 1);
            }
            // A day past the month's end is limited to the month's last day. For example, on
            // 31 January with emiDate 30, adding a month gives late February, and the day stays
            // the last day of February.
            dueDate.set(Calendar.DAY_OF_MONTH, Math.min(loan.getEmiDate(), dueDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
            return dueDate.getTime();
        }
        return null;
    }

    // a loan whose product has not been synced yet is treated as absent
    @Override
    public LoanRecord getRecord() {
        if (super.getRecord() != null && super.getRecord().getLoanProduct() == null) {
            return null;
        }
        return super.getRecord();
    }

    public boolean isLoanProductNotSynced() {
        // Goes through super.getRecord to see the record that this class's getRecord hides.
        return super.getRecord() != null && super.getRecord().getLoanProduct() == null;
    }
}
