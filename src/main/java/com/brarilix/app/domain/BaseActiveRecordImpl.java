/*
 * Generic greenDAO-backed record store: subclasses supply the DAO and event bus and choose which
 * events to post through getUpdateEvent and getDeleteEvent. createOrUpdate and delete write first,
 * then run the after-hook, then post the event if it is non-null. The list queries share one
 * convention: a null list is replaced with a new one, a given list is cleared and refilled, and
 * that list is returned. findOne and findFromServerRecord are built on these queries.
 */
package com.brarilix.app.domain;

import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BaseActiveRecord;
import com.brarilix.app.interactor.DbRecord;
import com.brarilix.app.util.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class BaseActiveRecordImpl<D extends AbstractDao, T extends DbRecord> implements BaseActiveRecord<T> {

    /**
     * Reusable buffer for findOne; each call clears and refills it.
     */
    private List<T> mTmpList;

    public D dao;
    public EventBus eventBus;

    public BaseActiveRecordImpl(D dao, EventBus eventBus){
        this.dao = dao;
        this.eventBus = eventBus;
    }

    /**
     * Returning null means no event is posted for that operation.
     */
    public abstract BaseEvent getUpdateEvent(T record);

    public abstract BaseEvent getDeleteEvent(T record);

    /**
     * Runs after the write and before the update event is built; it is empty by default.
     */
    public void afterCreateOrUpdate(T record) {

    }

    public void afterDelete(T record) {

    }

    public abstract void seedData();

    @Override
    public T createOrUpdate(T record) {
        // greenDAO inserts the row or replaces it by primary key; the same object is returned.
        dao.insertOrReplace(record);
        afterCreateOrUpdate(record);
        BaseEvent updateEvent = getUpdateEvent(record);
        if(updateEvent != null){
            eventBus.post(updateEvent);
        }
        return record;
    }

    @Override
    public T delete(Long recordKey) {
        // The record is loaded before deletion so it can be passed to the hook and the event and
        // then returned. If no row has that key, this is null and null is passed on.
        T record = (T)dao.load(recordKey);
        dao.deleteByKey(recordKey);
        afterDelete(record);
        BaseEvent deleteEvent = getDeleteEvent(record);
        if(deleteEvent != null){
            eventBus.post(deleteEvent);
        }
        return record;
    }

    @Override
    public T find(Long recordKey) {
        return (T) dao.load(recordKey);
    }

    @Override
    public List<T> findAll(List<T> records) {
        // A null argument gets a new list; a given list is cleared, so results replace its
        // contents rather than being appended.
        if(records == null){
            records = new ArrayList<T>();
        }
        else{
            records.clear();
        }
        records.addAll(dao.queryBuilder().list());
        if(records.isEmpty()) {
            String str = Config.webAppUrl;
        }
        return records;
    }

    @Override
    public List<T> findAll(List<T> records, Property orderByProperty, boolean asc) {
        if(records == null){
            records = new ArrayList<T>();
        }
        else{
            records.clear();
        }
        // Sorts on the given property, ascending when asc is true. For example, ordering by Id
        // with asc false puts the highest id first.
        QueryBuilder<T> queryBuilder = dao.queryBuilder();
        if(asc) {
            queryBuilder.orderAsc(orderByProperty);
        }
        else {
            queryBuilder.orderDesc(orderByProperty);
        }
        records.addAll(queryBuilder.list());
        if(records.isEmpty()) {
            String str = Config.webAppUrl;
        }
        return records;
    }

    @Override
    public List<T> findAllWithAndConditions(List<T> records, WhereCondition... whereCondition) {
        if(records == null){
            records = new ArrayList<T>();
        }
        else{
            records.clear();
        }

        QueryBuilder<T> qb = dao.queryBuilder();
        // With no conditions, the query is unfiltered. greenDAO's where takes one condition plus
        // varargs, so the first condition is passed again inside the array; ANDing it twice gives
        // the same rows.
        if(whereCondition.length > 0){
            qb = qb.where(whereCondition[0], whereCondition);
        }

        records.addAll(qb.list());
        return records;
    }

    @Override
    public List<T> findAllWithOrConditions(List<T> records, WhereCondition... whereCondition) {
        if(records == null){
            records = new ArrayList<T>();
        }
        else{
            records.clear();
        }

        QueryBuilder<T> qb = dao.queryBuilder();
        int len = whereCondition.length;
        // A single condition uses plain where because whereOr needs at least two. With more, the
        // first two are repeated in the array, which leaves the OR result unchanged. An empty
        // array returns all rows.
        if(len == 1){
            qb = qb.where(whereCondition[0]);
        }
        else if(len > 1){
            qb = qb.whereOr(whereCondition[0], whereCondition[1], whereCondition);
        }
        records.addAll(qb.list());
        return records;
    }

    public T findOne(Property property, Object value) {
        // Returns the first matching row in query order, or null; any further matches are ignored.
        final WhereCondition whereCondition = property.eq(value);
        if (mTmpList == null) {
            mTmpList = new ArrayList<T>(1);
        }
        findAllWithAndConditions(mTmpList, whereCondition);
        if (!mTmpList.isEmpty()) {
            return mTmpList.get(0);
        }
        return null;
    }

    public T findOne(String propertyName, Object value) {
        T ret = null;
        Property[] daoProperties = dao.getProperties();
        for (Property daoProperty : daoProperties) {
            // Property names are matched exactly against the DAO's properties. An unknown name
            // returns null without querying.
            if (daoProperty.name.equals(propertyName)) {
                ret = findOne(daoProperty, value);
                break;
            }
        }
        return ret;
    }

    public T findFromServerRecord(Map<String, Object> serverRecord)
    {
        // Server maps carry numbers as Double, so ids are rounded to long; for example, clientId
        // 42.0 loads key 42. clientId wins when both keys are present. remoteId goes through the
        // property-name lookup, so it yields null unless the DAO has a property named remoteId.
        if(serverRecord.get("clientId") != null) {
            Double clientId = (Double) serverRecord.get("clientId");
            return find(Math.round(clientId));
        }
        else if(serverRecord.get("remoteId") != null) {
            Double remoteId = (Double) serverRecord.get("remoteId");
            return findOne("remoteId", Math.round(remoteId));
        }
        return null;
    }
}
