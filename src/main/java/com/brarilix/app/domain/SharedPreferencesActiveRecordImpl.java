/*
 * Generic record store that keeps each record as a JSON string in SharedPreferences instead of a
 * database table, for subclasses that hold a few records addressed by id. A write serializes the
 * record with SerializerUtility under a key made from the record class and id. It then runs the
 * afterCreateOrUpdate hook and posts the subclass's update event on the shared EventBus. A read
 * looks the key up and deserializes into the class passed to the constructor. No index exists
 * here, so the query-style lookups of BaseActiveRecord throw UnsupportedOperationException unless
 * a subclass overrides them.
 */
package com.brarilix.app.domain;

import android.content.SharedPreferences;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BaseActiveRecord;
import com.brarilix.app.interactor.DbRecord;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class SharedPreferencesActiveRecordImpl<T extends DbRecord<Long>>
        implements BaseActiveRecord<T> {

    public SharedPreferences mSharedPrefs;
    public EventBus mEventBus;
    /**
     * Needed at runtime both for the key prefix and as the target type when deserializing, because
     * T is erased.
     */
    private Class<T> mRecordClass;
    private String mLogTag = getClass().getName();

    /**
     * Key is "<class name>:<id>", e.g. "com.brarilix.app.db.UserCreditData:1"; a null id gives
     * "...:null".
     */
    private String buildKey(Long id, Class<T> clazz) {
        StringBuilder keyBuilder = new StringBuilder(clazz.getName());
        keyBuilder.append(":");
        keyBuilder.append(id);

        return keyBuilder.toString();
    }

    public SharedPreferencesActiveRecordImpl(SharedPreferences sharedPrefs, EventBus eventBus,
                                             Class<T> recordClass) {
        mSharedPrefs = sharedPrefs;
        mEventBus = eventBus;
        mRecordClass = recordClass;
    }

    @Override
    public T createOrUpdate(T record) {
        // The record's id must be set before this call because it becomes part of the key; a
        // second write with the same id replaces the stored JSON.
        String jsonData = SerializerUtility.toJson(record);

        String key = buildKey(record.getId(), mRecordClass);

        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putString(key, jsonData);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a find right after this call sees the new value.
        editor.apply();

        afterCreateOrUpdate(record);

        BaseEvent<T> updateEvent = null;
        // Subclasses may return null here to skip posting anything.
        updateEvent = getUpdateEvent(record);

        if (updateEvent != null) {
            mEventBus.post(updateEvent);
        }

        return record;
    }

    @Override
    public T delete(Long id) {
        // Reading first lets the method return the removed record, or null when nothing was stored
        // under that id; no event is posted in either case.
        T record = find(id);

        if (record != null) {
            String key = buildKey(id, mRecordClass);

            SharedPreferences.Editor editor = mSharedPrefs.edit();
            editor.remove(key);
            editor.apply();
        }


        return record;
    }

    @Override
    public T find(Long id) {
        String key = buildKey(id, mRecordClass);
        // A missing key yields null, which is passed straight back to the caller.
        String jsonData = mSharedPrefs.getString(key, null);

        if (jsonData == null) {
            return null;
        }

        return SerializerUtility.fromJson(jsonData, mRecordClass);
    }

    @Override
    public T findOne(String propertyName, Object value) {
        throw new UnsupportedOperationException(
                "findOne(String propertyName, Object value) not supported!");
    }

    @Override
    public List<T> findAll(List<T> records) {
        throw new UnsupportedOperationException(
                "findAll(List<T> records) not supported!");
    }

    @Override
    public List<T> findAll(List<T> records, Property sortProperty, boolean isAsc) {
        throw new UnsupportedOperationException(
                "findAll(List<T> records, Property sortProperty, boolean isAsc) not supported!"
        );
    }

    @Override
    public List<T> findAllWithAndConditions(List<T> records, WhereCondition... whereConditions) {
        throw new UnsupportedOperationException(
                "findAllWithAndConditions(List<T> records, WhereCondition... whereConditions) " +
                        "not supported!"
        );
    }

    @Override
    public List<T> findAllWithOrConditions(List<T> records, WhereCondition... orWhereConditions) {
        throw new UnsupportedOperationException(
                "findAllWithOrConditions(List<T> records, WhereCondition... whereConditions) " +
                        "not supported!"
        );
    }

    /*
    UTILITY METHODS
     */
    @Override
    public T findFromServerRecord(Map<String, Object> serverRecord) {

        Long recordId = null;

        if (serverRecord.get("clientId") != null) {
            // Numbers in the server map must be Double or the cast fails; Math.round turns 12.0
            // into 12L. A clientId takes precedence over a remoteId.
            recordId = Math.round((Double) serverRecord.get("clientId"));
            return find(recordId);
        }

        if (serverRecord.get("remoteId") != null) {
            recordId = Math.round((Double) serverRecord.get("remoteId"));
            // In this class findOne throws UnsupportedOperationException, so this branch only
            // returns a record in subclasses that override findOne for remoteId.
            return findOne("remoteId", recordId);
        }

        return null;
    }

    /**
     * Empty hook, run after every write and before the update event is built.
     */
    public void afterCreateOrUpdate(T record) {

    }

    /**
     * Each subclass supplies the event posted after a write; returning null posts nothing.
     */
    public abstract BaseEvent<T> getUpdateEvent(T record);
}
