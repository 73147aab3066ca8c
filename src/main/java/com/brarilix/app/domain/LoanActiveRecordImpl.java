/*
 * Stores and queries loans through greenDAO, builds new local rows marked PENDING for data sync,
 * and checks every saved loan for a one-time analytics report. Queries sort by applied time,
 * disbursal time or remote id. After each create or update, the base hook runs first and then a
 * loan in APPROVED status logs an analytics event. A SharedPreferences flag makes that event fire
 * at most once and relies on a "user_id" entry in the same preferences.
 */
package com.brarilix.app.domain;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.Loan;
import com.brarilix.app.db.LoanDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FirebaseEvent.FirebaseAnalyticsEvent;
import com.brarilix.app.events.LoanRecordUpdateEvent;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanProductRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.common.GenericStatus;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.LoanType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LoanActiveRecordImpl extends BaseActiveRecordImpl<LoanDao, LoanRecord> implements LoanActiveRecord {
    /**
     * Replaced with a new instance on each report.
     */
    private FirebaseAnalyticsEvent firebaseAnalyticsEvent;
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences mSharedPreferences;

    public LoanActiveRecordImpl(LoanDao dao, EventBus eventBus, SharedPreferences sharedPreferences, FirebaseAnalytics firebaseAnalytics) {
        super(dao, eventBus);
        this.mSharedPreferences = sharedPreferences;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public LoanRecord create(LoanProductRecord loanProduct, LoanStatus status, String referenceId, long companyId) {
        // The new row has no remote id yet, takes its amount and product id from the product, and
        // uses type PERSONAL, sync status PENDING and the current date.
        return createOrUpdate((LoanRecord) new Loan(null, loanProduct.getAmount(), referenceId, LoanType.PERSONAL, status, DataSyncStatus.PENDING, null, null, null, null, new Date(), Boolean.valueOf(false), loanProduct.getId(), Long.valueOf(companyId)));
    }

    /**
     * Appends to the caller's list without clearing it, newest AppliedAt first; the list must not
     * be null.
     */
    @Override public List<LoanRecord> findAll(List<LoanRecord> list) {
        QueryBuilder<Loan> qb = dao.queryBuilder();
        qb.orderDesc(LoanDao.Properties.AppliedAt);
        list.addAll(qb.list());
        return list;
    }

    @Override public List<LoanRecord> findLoans(List<LoanRecord> list, List<LoanStatus> statusList) {
        // Unlike findAll, this method accepts a null list and creates one.
        if(list == null){
            list = new ArrayList<>();
        }
        return findAllWithOrConditions(list, LoanDao.Properties.Status.in(statusList));
    }

    @Override public long getCompletedLoanCount() {
        QueryBuilder<Loan> qb = dao.queryBuilder();
        qb.where(LoanDao.Properties.Status.eq(LoanStatus.COMPLETED));
        // Counts by loading every completed row and taking the list size.
        return (long) qb.list().size();
    }

    @Override public LoanRecord getLastLoan() {
        QueryBuilder qb = dao.queryBuilder();
        // In SQLite, nulls sort last in descending order, so a loan with no disbursal date is
        // returned only when no loan has one.
        qb.orderDesc(LoanDao.Properties.DisbursedAt);
        qb.limit(1);
        return (LoanRecord) qb.unique();
    }

    @Override
    public LoanRecord getLatestLoan() {
        QueryBuilder<Loan> qb = dao.queryBuilder();
        // Latest here means the highest remote id, not the latest date.
        qb.orderDesc(LoanDao.Properties.RemoteId);
        qb.limit(1);
        return qb.unique();
    }

    @Override public void seedData() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");
    }
    /**
     * The base hook must run before the report so the base class finishes the save before
     * analytics are checked.
     */
    @Override public void afterCreateOrUpdate(LoanRecord loanRecord){
        super.afterCreateOrUpdate(loanRecord);
        reportToFireBase(loanRecord);
    }

    @Override
    public BaseEvent getUpdateEvent(LoanRecord obj) {
        return new LoanRecordUpdateEvent(obj);
    }

    @Override
    public BaseEvent getDeleteEvent(LoanRecord obj) {
        return null;
    }

    @Override
    public LoanRecord create(LoanStatus status, GenericStatus genericStatus, long remoteId, String referenceId, int amount, long loanProductId, long companyId) {
        // Unlike the product-based create, this keeps the server's remote id, amount and generic
        // status.
        return createOrUpdate((LoanRecord) new Loan(Long.valueOf(remoteId), Integer.valueOf(amount), referenceId, LoanType.PERSONAL, status, DataSyncStatus.PENDING, genericStatus, null, null, null, new Date(), Boolean.valueOf(false), Long.valueOf(loanProductId), Long.valueOf(companyId)));
    }

    @Override
    public LoanRecord getLastLoan(LoanStatus status) {
        QueryBuilder qb = dao.queryBuilder();
        // Same ordering as getLastLoan(), limited to one status.
        qb.where(LoanDao.Properties.Status.eq(status));
        qb.orderDesc(LoanDao.Properties.DisbursedAt);
        qb.limit(1);
        return (LoanRecord) qb.unique();
    }

    // Logs the loan approval analytics event only once per install
    private void reportToFireBase(LoanRecord loanRecord) {
        // All three conditions must hold: the loan is APPROVED, preferences exist, and the flag is
        // not yet set.
        if (loanRecord.getStatus().equals(LoanStatus.APPROVED) && mSharedPreferences != null && !mSharedPreferences.getBoolean("loan_disbursal_approved", false)) {
            String userId = mSharedPreferences.getString("user_id", null);
            // Without a stored user id nothing is logged and the flag stays unset, so a later save
            // can try again.
            if (userId != null) {
                firebaseAnalyticsEvent = new FirebaseAnalyticsEvent();
                // The stored user id must be numeric text, or Long.valueOf throws
                // NumberFormatException.
                firebaseAnalyticsEvent.logFirebaseAnalyticsEvent(firebaseAnalytics, Long.valueOf(userId), "loan_disbursal_approve");
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putBoolean("loan_disbursal_approved", true);
                // commit() writes at once, so a following save sees the flag and does not log the
                // event again.
                editor.commit();
            }
        }
    }
}
