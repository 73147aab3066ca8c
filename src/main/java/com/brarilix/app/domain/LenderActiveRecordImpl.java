/*
 * Lender store that adds nothing beyond the base active record: updates and deletes raise no event
 * and seeding does nothing.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.LenderDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LenderActiveRecord;
import com.brarilix.app.interactor.LenderRecord;

public class LenderActiveRecordImpl extends BaseActiveRecordImpl<LenderDao, LenderRecord> implements LenderActiveRecord {

    public LenderActiveRecordImpl(LenderDao dao, EventBus eventBus) {
        super(dao, eventBus);
    }

    @Override
    public BaseEvent getUpdateEvent(LenderRecord obj) {
        return null;
    }

    @Override
    public void seedData() {

    }

    @Override
    public BaseEvent getDeleteEvent(LenderRecord obj) {
        return null;
    }
}
