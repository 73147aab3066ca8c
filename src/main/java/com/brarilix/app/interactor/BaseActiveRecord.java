/*
 * Common data access contract that every ActiveRecord interface here builds on. It finds by field,
 * by id or from a server record map. It lists records, skipping ignored ones, either ordered by a
 * property or filtered by greenDAO where conditions joined with AND or with OR. It saves or
 * deletes by id. The FIELD constants name the client and remote id fields.
 */
package com.brarilix.app.interactor;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public interface BaseActiveRecord<T extends DbRecord> {
    String FIELD_CLIENT_ID = "clientId";
    String FIELD_REMOTE_ID = "remoteId";

    T findOne(String field, Object value);
    List<T> findAll(List<T> ignore, Property field, boolean ascending);
    List<T> findAll(List<T> ignore);
    List<T> findAllWithAndConditions(List<T> ignore, WhereCondition... conditions);
    List<T> findAllWithOrConditions(List<T> ignore, WhereCondition... conditions);
    T find(Long id);
    T createOrUpdate(T record);
    T delete(Long id);
    T findFromServerRecord(Map<String, Object> serverRecord);
}
