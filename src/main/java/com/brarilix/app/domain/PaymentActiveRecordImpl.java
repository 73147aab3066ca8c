/*
 * Payment queries through greenDAO. count and findUnique build the same OR of status equalities;
 * one counts the matching rows and the other fetches a single row. findAll lists one loan's
 * payments by deadline and leaves out canceled ones. Updates raise PaymentUpdateEvent and deletes
 * raise no event.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.Payment;
import com.brarilix.app.db.PaymentDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.PaymentUpdateEvent;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.common.PaymentStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class PaymentActiveRecordImpl extends BaseActiveRecordImpl<PaymentDao, PaymentRecord> implements PaymentActiveRecord{
    public PaymentActiveRecordImpl(PaymentDao dao, EventBus eventBus) {
        super(dao, eventBus);
    }

    @Override public long count(PaymentStatus... status) {
        int length = status.length;
        // Builds one equality condition for each status given.
        WhereCondition[] detectStatusQueries = new WhereCondition[length];
        for (int i = 0; i < length; i++) {
            detectStatusQueries[i] = PaymentDao.Properties.Status.eq(status[i]);
        }
        QueryBuilder<Payment> paymentQueryBuilder = dao.queryBuilder();
        // With no statuses there is no where clause, so every payment is counted.
        if(length == 1){
            paymentQueryBuilder.where(detectStatusQueries[0]);
        }else if(length > 1){
            // The whole array is passed as the extra conditions, so the first two repeat. For A,
            // B, C this gives A OR B OR A OR B OR C, which returns the same rows as A OR B OR C.
            paymentQueryBuilder.whereOr(detectStatusQueries[0], detectStatusQueries[1],
                    detectStatusQueries);
        }
        return paymentQueryBuilder.count();
    }

    @Override
    public PaymentRecord findUnique(PaymentStatus... status) {
        int length = status.length;
        WhereCondition[] detectStatusQueries = new WhereCondition[length];
        for (int i = 0; i < length; i++) {
            detectStatusQueries[i] = PaymentDao.Properties.Status.eq(status[i]);
        }
        QueryBuilder<Payment> paymentQueryBuilder = dao.queryBuilder();
        if(length == 1){
            paymentQueryBuilder.where(detectStatusQueries[0]);
        }else if(length > 1){
            paymentQueryBuilder.whereOr(detectStatusQueries[0], detectStatusQueries[1],
                    detectStatusQueries);
        }
        // Returns null if nothing matches; greenDAO throws if more than one payment matches.
        return paymentQueryBuilder.unique();
    }

    @Override
    public List<PaymentRecord> findAll(List<PaymentRecord> list, LoanRecord loanRecord) {
        PaymentRecord payment;
        // A list that is passed in is reused and cleared first, so the result holds only this
        // loan's payments.
        if (list == null) {
            list = new ArrayList();
        } else {
            list.clear();
        }

        // Payments are matched by the loan's remote id, so a loan not yet synced returns an empty
        // list.
        Long loanId = loanRecord.getRemoteId();
        if (loanId != null) {
            QueryBuilder qb = this.dao.queryBuilder();
            qb.where(PaymentDao.Properties.LoanId.eq(loanId));
            // Earliest payment deadline comes first.
            qb.orderAsc(PaymentDao.Properties.PaymentDeadline);
            Iterator it = qb.list().iterator();
            while(it.hasNext()) {
                payment = (PaymentRecord) it.next();
                // Canceled payments are filtered out in memory, not in the query.
                if (payment.getStatus() != PaymentStatus.CANCELED) {
                    list.add(payment);
                }
            }
        }
        return list;
    }

    @Override
    public void seedData() {

    }

    @Override
    public BaseEvent getUpdateEvent(PaymentRecord obj) {
        return new PaymentUpdateEvent(obj);
    }

    @Override
    public BaseEvent getDeleteEvent(PaymentRecord obj) {
        return null;
    }
}
