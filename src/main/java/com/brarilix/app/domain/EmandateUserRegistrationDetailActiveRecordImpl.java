/*
 * Stores e-mandate user registration detail rows through the generic base class and adds a lookup
 * of the newest row. Saves post a registration detail update event; deletes post none, and seeding
 * does nothing.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.EmandateUserRegistrationDetail;
import com.brarilix.app.db.EmandateUserRegistrationDetailDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EmandateUserRegistrationDetailUpdateEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.EmandateUserRegistrationDetailActiveRecord;
import com.brarilix.app.interactor.EmandateUserRegistrationDetailRecord;

import org.greenrobot.greendao.query.QueryBuilder;

public class EmandateUserRegistrationDetailActiveRecordImpl extends BaseActiveRecordImpl<EmandateUserRegistrationDetailDao, EmandateUserRegistrationDetailRecord> implements EmandateUserRegistrationDetailActiveRecord {

    public EmandateUserRegistrationDetailActiveRecordImpl(EmandateUserRegistrationDetailDao dao, EventBus eventBus){
        super(dao, eventBus);
    }

    @Override
    public void seedData() {

    }

    @Override
    public EmandateUserRegistrationDetail findLatestRegistartionDetail() {
        QueryBuilder<EmandateUserRegistrationDetail> qBuilder = dao.queryBuilder();
        // Descending Id order with limit 1 makes unique() return the row with the highest Id, or
        // null when the table is empty.
        qBuilder.orderDesc(EmandateUserRegistrationDetailDao.Properties.Id);
        qBuilder.limit(1);
        return qBuilder.unique();
    }

    @Override
    public BaseEvent getUpdateEvent(EmandateUserRegistrationDetailRecord record) {
        return new EmandateUserRegistrationDetailUpdateEvent(record);
    }

    @Override
    public BaseEvent getDeleteEvent(EmandateUserRegistrationDetailRecord record) {
        return null;
    }
}
