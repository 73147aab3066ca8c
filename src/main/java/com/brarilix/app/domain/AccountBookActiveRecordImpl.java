/*
 * Stores account book records through the generic DAO-backed base class, which does the saving,
 * loading, deleting and querying. Both event hooks return null, so createOrUpdate and delete here
 * never post anything on the event bus. Seeding does nothing.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.AccountBookDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;
import com.brarilix.app.interactor.AccountBookRecord;

public class AccountBookActiveRecordImpl extends BaseActiveRecordImpl<AccountBookDao, AccountBookRecord> implements AccountBookActiveRecord {

    public AccountBookActiveRecordImpl(AccountBookDao dao, EventBus eventBus){
        super(dao, eventBus);
    }

    @Override
    public BaseEvent getUpdateEvent(AccountBookRecord record) {
        return null;
    }

    @Override
    public BaseEvent getDeleteEvent(AccountBookRecord record) {
        return null;
    }

    @Override
    public void seedData() {

    }
}
