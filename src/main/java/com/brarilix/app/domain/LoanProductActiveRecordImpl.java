/*
 * Loan product store whose one query returns products whose start and end dates surround the
 * current time. Updates raise LoanProductUpdateEvent and deletes raise no event.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.LoanProductDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.LoanProductUpdateEvent;
import com.brarilix.app.interactor.LoanProductActiveRecord;
import com.brarilix.app.interactor.LoanProductRecord;

import java.util.Date;
import java.util.List;

public class LoanProductActiveRecordImpl extends BaseActiveRecordImpl<LoanProductDao, LoanProductRecord> implements LoanProductActiveRecord{
    public LoanProductActiveRecordImpl(LoanProductDao dao, EventBus eventBus) {
        super(dao, eventBus);
    }

    @Override
    public List<LoanProductRecord> findActiveLoanProducts(List<LoanProductRecord> list) {
        // Both bounds include the endpoints: start at or before now and end at or after now.
        // Example: start yesterday and end tomorrow is kept; end an hour ago is dropped. The two
        // Date objects are made separately, a few milliseconds apart.
        return findAllWithAndConditions(list, LoanProductDao.Properties.StartDate.le(new Date()), LoanProductDao.Properties.EndDate.ge(new Date()));
    }

    @Override
    public BaseEvent getUpdateEvent(LoanProductRecord obj) {
        return new LoanProductUpdateEvent(obj);
    }

    @Override
    public BaseEvent getDeleteEvent(LoanProductRecord obj) {
        return null;
    }

    @Override
    public void seedData() {

    }
}
