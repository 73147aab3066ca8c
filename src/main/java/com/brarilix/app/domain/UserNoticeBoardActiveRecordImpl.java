/*
 * Returns the notice board entries whose status is exactly "ACTIVE", read with a greenDAO query.
 * Updates produce an event that wraps the record; deletes produce none.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.UserNoticeBoard;
import com.brarilix.app.db.UserNoticeBoardDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserNoticeBoardUpdateEvent;
import com.brarilix.app.interactor.UserNoticeBoardActiveRecord;
import com.brarilix.app.interactor.UserNoticeBoardRecord;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserNoticeBoardActiveRecordImpl extends BaseActiveRecordImpl<UserNoticeBoardDao, UserNoticeBoardRecord> implements UserNoticeBoardActiveRecord {
    public UserNoticeBoardActiveRecordImpl(UserNoticeBoardDao dao, EventBus bus) {
        super(dao, bus);
    }

    @Override
    public void seedData() {

    }

    @Override
    public BaseEvent getDeleteEvent(UserNoticeBoardRecord instance) {
        return null;
    }

    @Override
    public BaseEvent getUpdateEvent(UserNoticeBoardRecord instance) {
        return new UserNoticeBoardUpdateEvent(instance);
    }

    /**
     * Rows with any other status, or a null status, are left out. The double cast through a raw
     * List changes the entity list into a list of the record interface without copying it, and it
     * is unchecked.
     */
    @Override
    public List<UserNoticeBoardRecord> getActiveNoticeBoard() {
        final QueryBuilder<UserNoticeBoard> qb = dao.queryBuilder();
        qb.where(UserNoticeBoardDao.Properties.Status.eq("ACTIVE"));
        return (List<UserNoticeBoardRecord>) (List) qb.list();
    }
}
