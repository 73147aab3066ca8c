/*
 * Queries stored in-app payment transactions through greenDAO by status, payment id, mode, and by
 * merchant or third-party transaction id. isEmandateActive is built on
 * findAllEmandateTriggeredTransaction. findFromServerRecord first matches an incoming server map
 * by merchant transaction id and only then uses the base lookup. Updates raise
 * RazorpayTransactionUpdateEvent and deletes raise no event.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.InappTransaction;
import com.brarilix.app.db.InappTransactionDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.RazorpayTransactionUpdateEvent;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.InappTransactionRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.common.RazorPayTransactionStatus;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class InappTransactionActiveRecordImpl extends BaseActiveRecordImpl<InappTransactionDao, InappTransactionRecord> implements InappTransactionActiveRecord {
    public InappTransactionActiveRecordImpl(InappTransactionDao dao, EventBus eventBus) {
        super(dao, eventBus);
    }

    @Override
    public List<InappTransactionRecord> findAll(List<InappTransactionRecord> list, LoanRecord byLoanType) {
        return null;
    }

    @Override
    public List<InappTransactionRecord> findAllEmandateTriggeredTransaction(List<Long> paymentIds) {
        QueryBuilder<InappTransaction> builder = dao.queryBuilder();
        // greenDAO joins these conditions with AND: status INITIATE, payment id in the list, a
        // third-party id present, and mode "EMANDATE".
        builder.where(InappTransactionDao.Properties.Status.eq(RazorPayTransactionStatus.INITIATE),
                InappTransactionDao.Properties.UserPaymentId.in(paymentIds),
                InappTransactionDao.Properties.ThirdPartyTransactionId.isNotNull(),
                InappTransactionDao.Properties.Mode.eq("EMANDATE"));
        // Highest user payment id comes first.
        builder.orderDesc(InappTransactionDao.Properties.UserPaymentId);
        return (List<InappTransactionRecord>) (List) builder.list();
    }

    @Override
    public List<InappTransactionRecord> findAllTransaction() {
        QueryBuilder<InappTransaction> builder = dao.queryBuilder();
        // Leaves out rows still in INITIATE status and lists the most recent authorization date
        // first.
        builder.where(InappTransactionDao.Properties.Status.notEq(RazorPayTransactionStatus.INITIATE));
        builder.orderDesc(InappTransactionDao.Properties.TransactionAuthorizationDate);
        return (List<InappTransactionRecord>) (List) builder.list();
    }

    @Override
    public InappTransaction findLastTransaction() {
        QueryBuilder<InappTransaction> builder = dao.queryBuilder();
        // Ordering by id descending with limit 1 picks the newest row; unique() returns null on an
        // empty table.
        builder.orderDesc(InappTransactionDao.Properties.Id);
        builder.limit(1);
        return builder.unique();
    }

    @Override
    public BaseEvent getUpdateEvent(InappTransactionRecord obj) {
        return new RazorpayTransactionUpdateEvent(obj);
    }

    @Override
    public void seedData() {

    }

    @Override
    public InappTransaction getTransactionBySmartCoinTransactionId(String id) {
        QueryBuilder<InappTransaction> queryBuilder=dao.queryBuilder();
        queryBuilder.where(InappTransactionDao.Properties.MerchantTransactionId.eq(id));
        // greenDAO's unique() returns null when nothing matches and throws if more than one row
        // has this merchant id.
        return queryBuilder.unique();
    }

    @Override
    public InappTransaction getTransactionByThirdPartyTransactionId(String id) {
        QueryBuilder<InappTransaction> queryBuilder=dao.queryBuilder();
        queryBuilder.where(InappTransactionDao.Properties.ThirdPartyTransactionId.eq(id));
        return queryBuilder.unique();
    }

    @Override
    public boolean isEmandateActive(List<Long> paymentIds) {
        // Any single matching e-mandate transaction counts as active.
        List<InappTransactionRecord> list = findAllEmandateTriggeredTransaction(paymentIds);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public InappTransactionRecord findFromServerRecord(Map<String, Object> obj){
        // The server map is keyed by the greenDAO property name and the value is cast to String;
        // if no local row has that merchant id, the base class lookup decides.
        InappTransactionRecord record = findOne(InappTransactionDao.Properties.MerchantTransactionId, (String) obj.get(InappTransactionDao.Properties.MerchantTransactionId.name));
        return record != null ? record : super.findFromServerRecord(obj);
    }

    @Override
    public BaseEvent getDeleteEvent(InappTransactionRecord obj) {
        return null;
    }
}
