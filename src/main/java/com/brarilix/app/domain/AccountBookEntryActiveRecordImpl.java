/*
 * Reads and writes account book entry rows through the generic base class. It adds a lookup by key
 * and lookups by the account book an entry belongs to or targets. These queries use either a
 * greenDAO query builder or the base class's AND filter, which clears and fills the caller's list.
 * Saving posts an entry event on the bus; deleting posts nothing.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.AccountBookEntryDao;
import com.brarilix.app.events.AccountBookEntryActiveRecordEvent;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookEntryActiveRecord;
import com.brarilix.app.interactor.AccountBookEntryRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AccountBookEntryActiveRecordImpl extends BaseActiveRecordImpl<AccountBookEntryDao, AccountBookEntryRecord> implements AccountBookEntryActiveRecord {

    public AccountBookEntryActiveRecordImpl(AccountBookEntryDao dao, EventBus eventBus){
        super(dao, eventBus);
    }

    @Override
    public void seedData() {

    }

    @Override
    public AccountBookEntryRecord findAccountBookEntryRecord(Long remoteId) {
        // Matches the argument against the entry's Id property. greenDAO's unique() returns null
        // when no row matches.
        QueryBuilder query = dao.queryBuilder();
        query.where(AccountBookEntryDao.Properties.Id.eq(remoteId));
        return (AccountBookEntryRecord) query.unique();
    }

    @Override
    public List<AccountBookEntryRecord> findAllActiveRecords(List<AccountBookEntryRecord> records, Long accountBookId) {
        List<AccountBookEntryRecord> list = new ArrayList<AccountBookEntryRecord>();
        // A null account book id skips the query and returns a new empty list, leaving the
        // caller's list untouched. Otherwise the caller's list is cleared, filled with the
        // matching rows and returned.
        if(Objects.nonNull(accountBookId)){
            WhereCondition whereCondition = AccountBookEntryDao.Properties.AccountBookId.eq(accountBookId);
            return findAllWithAndConditions(records, whereCondition);
        }
        return list;
    }

    @Override
    public List<AccountBookEntryRecord> findAllCtacActiveRecords(List<AccountBookEntryRecord> records, Long accountBookId) {
        List<AccountBookEntryRecord> list = new ArrayList<AccountBookEntryRecord>();
        if(Objects.nonNull(accountBookId)){
            // Works like findAllActiveRecords, but matches entries whose AccountBookTargetId
            // equals the given id.
            WhereCondition whereCondition = AccountBookEntryDao.Properties.AccountBookTargetId.eq(accountBookId);
            return findAllWithAndConditions(records, whereCondition);
        }
        return list;
    }

    @Override
    public BaseEvent getUpdateEvent(AccountBookEntryRecord record) {
        // Each save through the base createOrUpdate posts this event carrying the saved record.
        return new AccountBookEntryActiveRecordEvent(record);
    }

    @Override
    public BaseEvent getDeleteEvent(AccountBookEntryRecord record) {
        return null;
    }
}
