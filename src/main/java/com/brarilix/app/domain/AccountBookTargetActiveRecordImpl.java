/*
 * Keeps account book target rows through the generic base class and derives the phone numbers of
 * an account book's targets. findAllPhoneNumberByAccountBookId relies on findAllActiveRecords
 * filling the list it is given. It then keeps only non-empty numbers, passing each through the
 * imported normalisePhoneNumber helper. Saves post a target event; deletes post none.
 */
package com.brarilix.app.domain;

import com.moengage.richnotification.internal.DefaultActionUpdaterKt;
import com.brarilix.app.db.AccountBookTargetDao;
import com.brarilix.app.events.AccountBookTargetActiveRecordEvent;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AccountBookTargetActiveRecordImpl extends BaseActiveRecordImpl<AccountBookTargetDao, AccountBookTargetRecord> implements AccountBookTargetActiveRecord {

    public AccountBookTargetActiveRecordImpl(AccountBookTargetDao dao, EventBus eventBus){
        super(dao, eventBus);
    }

    @Override
    public void seedData() {

    }

    @Override
    public AccountBookTargetRecord findAccountBookTargetRecord(Long remoteId) {
        QueryBuilder query = dao.queryBuilder();
        // Looks up by the RemoteId column; unique() yields null when nothing matches.
        query.where(AccountBookTargetDao.Properties.RemoteId.eq(remoteId));
        return (AccountBookTargetRecord) query.unique();
    }

    @Override
    public List<AccountBookTargetRecord> findAllActiveRecords(List<AccountBookTargetRecord> records, Long accountBookId) {
        List<AccountBookTargetRecord> list = new ArrayList<AccountBookTargetRecord>();
        // A null id returns a fresh empty list without querying. Otherwise rows whose
        // AccountBookId equals the id fill the caller's list.
        if(Objects.nonNull(accountBookId)){
            WhereCondition whereCondition = AccountBookTargetDao.Properties.AccountBookId.eq(accountBookId);
            return findAllWithAndConditions(records, whereCondition);
        }
        return list;
    }

    @Override
    public List<String> findAllPhoneNumberByAccountBookId(Long accountBookId) {
        List<String> list = new ArrayList<String>();
        if(Objects.nonNull(accountBookId)){
            List<AccountBookTargetRecord> accountBookTargetRecords = new ArrayList<AccountBookTargetRecord>();
            // The return value is not needed, because the base AND query clears and fills the
            // passed list in place. The loop below reads the results from that list.
            this.findAllActiveRecords(accountBookTargetRecords, accountBookId);
            if(accountBookTargetRecords.size() > 0){
                for(AccountBookTargetRecord record: accountBookTargetRecords){
                    // Null and empty numbers are dropped before normalising, so the result can be
                    // shorter than the target list. For example, three targets with one blank
                    // number give two entries.
                    if(Objects.nonNull(record.getPhoneNumber()) && !record.getPhoneNumber().isEmpty()) {
                        list.add(DefaultActionUpdaterKt.normalisePhoneNumber(record.getPhoneNumber()));
                    }
                }
            }
        }
        return list;
    }

    @Override
    public BaseEvent getUpdateEvent(AccountBookTargetRecord record) {
        return new AccountBookTargetActiveRecordEvent(record);
    }

    @Override
    public BaseEvent getDeleteEvent(AccountBookTargetRecord record) {
        return null;
    }
}
