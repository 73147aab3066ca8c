/*
 * Holds one row of the USER_EXTERNAL_BI_EVENT table and exposes it through the
 * UserExternalBiEventRecord interface. UserExternalBiEventDao fills it either through the
 * seven-argument constructor or through the setters, and reads the getters back when binding
 * statements. The remote id serves as the table key and is also the value getId returns.
 * restStatus holds a DataSyncStatus that the DAO stores as text.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserExternalBiEventRecord;

/**
 * Entity mapped to table "USER_EXTERNAL_BI_EVENT".
 */
public class UserExternalBiEvent implements UserExternalBiEventRecord {

    /**
     * Table key, an INTEGER PRIMARY KEY column; it stays null until the caller sets it or the DAO
     * copies in the row id after an insert.
     */
    private Long remoteId;

    private String eventName;
    private String eventData;

    private String status;

    private String target;
    private String extra;

    private DataSyncStatus restStatus;

    public UserExternalBiEvent() {
    }

    public UserExternalBiEvent(Long remoteId) {
        this.remoteId = remoteId;
    }

    public UserExternalBiEvent(Long remoteId, String eventName, String eventData, String status, String target, String extra, DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.eventName = eventName;
        this.eventData = eventData;
        this.status = status;
        this.target = target;
        this.extra = extra;
        this.restStatus = restStatus;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventData() {
        return eventData;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }


    /**
     * Returns the same value as getRemoteId, so the id seen through the record interface is the
     * table key.
     */
    @Override
    public Long getId() {
        return remoteId;
    }

    /**
     * The argument is ignored; only setRemoteId changes the key.
     */
    @Override
    public void setId(Long id) {

    }

    /**
     * Fixed literal path, independent of every field value.
     */
    @Override
    public String getResourcePath() {
        return "/user_external_bi_events/";
    }

}
