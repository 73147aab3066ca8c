/*
 * Greendao-backed store for requirement records, built on BaseActiveRecordImpl, which receives the
 * requirement DAO and the event bus. Queries go through the inherited dao field. Updates are
 * announced with a RequirementUpdateEvent, and the delete event factory returns null.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.Requirement;
import com.brarilix.app.db.RequirementDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.RequirementUpdateEvent;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.RequirementRecord;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class RequirementActiveRecordImpl
        extends BaseActiveRecordImpl<RequirementDao, RequirementRecord>
        implements RequirementActiveRecord {

    public RequirementActiveRecordImpl(RequirementDao dao, EventBus eventBus) {
        super(dao, eventBus);
    }

    @Override
    public void seedData() {

    }

    @Override
    public List<Requirement> getRequirementByIdList(List<Long> idList){
        // Matches the server-side RemoteId, not the local key: the ids [4, 9] return every
        // requirement whose RemoteId is 4 or 9, in query order.
        QueryBuilder<Requirement> qb = dao.queryBuilder();
        qb.where(RequirementDao.Properties.RemoteId.in(idList));

        List<Requirement> result = qb.list();

            return result;

    }
   @Override
    public RequirementRecord getRequirementByValue(String value){

        // Looks the record up by its Value column through the inherited findOne.
        RequirementRecord record = findOne(RequirementDao.Properties.Value, value);

        return record;
   }

    @Override
    public BaseEvent getUpdateEvent(RequirementRecord record) {
        return  new RequirementUpdateEvent(record);
    }

    @Override
    public BaseEvent getDeleteEvent(RequirementRecord record) {
        // Null means no event object is built when a requirement is deleted.
        return null;
    }



}
