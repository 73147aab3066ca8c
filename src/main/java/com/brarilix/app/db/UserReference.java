package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserReferenceRecord;

/**
 * A personal reference the user gives; the server sets its status (PENDING, APPROVED, REJECTED, EXPIRED).
 */
public class UserReference implements UserReferenceRecord {

    private Long id;
    private Long remoteId;
    private String status;
    private String relationship;
    private String name;
    private String phoneNumber;
    private java.util.Date createdAt;
    private Boolean isDismiss;
    private DataSyncStatus restStatus;

    public UserReference() {
    }

    public UserReference(Long id) {
        this.id = id;
    }

    public UserReference(Long id, Long remoteId, String status, String relationship, String name, String phoneNumber, java.util.Date createdAt, Boolean isDismiss, DataSyncStatus restStatus) {
        this.id = id;
        this.remoteId = remoteId;
        this.status = status;
        this.relationship = relationship;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.createdAt = createdAt;
        this.isDismiss = isDismiss;
        this.restStatus = restStatus;
    }

    @Override
    public String getResourcePath() {
        return "/user_references/";
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Object id) {
        this.id = (Long) id;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getIsDismiss() {
        return isDismiss;
    }

    public void setIsDismiss(Boolean isDismiss) {
        this.isDismiss = isDismiss;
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
     * The server's id of this reference.
     */
    @Override
    public Long getReferenceId() {
        return remoteId;
    }

    /**
     * A reference the user adds (UserReferenceActiveRecord.create): it starts with the status it is
     * given (PENDING until the server reviews it) and no relationship.
     */
    public UserReference(Long id, Long remoteId, String status, String name, String phoneNumber, java.util.Date createdAt, Boolean isDismiss, DataSyncStatus restStatus) {
        this(id, remoteId, status, null, name, phoneNumber, createdAt, isDismiss, restStatus);
    }
}
