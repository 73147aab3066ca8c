/*
 * Holds one row of the USER_FILE table behind the UserFileRecord interface: a file name, a
 * UserFileStatus, an optional message and a DataSyncStatus, keyed by remoteId. UserFileDao fills
 * it through the five-argument constructor or through the setters, and converts both enum fields
 * to text when storing them.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserFileRecord;
import com.brarilix.common.UserFileStatus;

/**
 * Entity mapped to table "USER_FILE".
 */
public class UserFile implements UserFileRecord {

    /**
     * Table key; it stays null until the caller sets it or the DAO assigns the row id after an
     * insert.
     */
    private Long remoteId;
    private String fileName;

    private UserFileStatus status;
    private String message;

    private DataSyncStatus restStatus;

    public UserFile() {
    }

    public UserFile(Long remoteId) {
        this.remoteId = remoteId;
    }

    public UserFile(Long remoteId, String fileName, UserFileStatus status, String message, DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.fileName = fileName;
        this.status = status;
        this.message = message;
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
    public String getFileName() {
        return fileName;
    }

    @Override
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public UserFileStatus getStatus() {
        return status;
    }

    @Override
    public void setStatus(UserFileStatus status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
     * Returns remoteId, so the record id and the table key are one value.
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
     * Fixed literal path that no field affects.
     */
    @Override
    public String getResourcePath() {
        return "/null/";
    }

}
