/*
 * Holds one queued sync request as a greenDAO entity, registered with the session above. It stores
 * where to send the request, its payload and extra text, the request type and current status, and
 * which record it belongs to. It implements DataSyncRecord so sync code reads these fields through
 * that interface, which also lets it change the status and id.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncRecord;
import com.brarilix.app.datasync.DataSyncRequestType;
import com.brarilix.app.datasync.DataSyncStatus;

public class DataSync implements DataSyncRecord {

    /**
     * A nullable Long rather than long, so an instance that has not been saved can carry no id.
     */
    private Long id;

    private String resourcePath;
    private String payload;
    private String extra;

    private DataSyncRequestType type;
    private DataSyncStatus status;

    /**
     * The related record is named by a class name string plus an id rather than an object
     * reference, so it can point at rows of any entity type.
     */
    private String syncRecordClass;

    private Long syncRecordId;

    public DataSync() {
    }

    @Override
    public String getExtra() {
        return this.extra;
    }

    @Override
    public String getPayload() {
        return this.payload;
    }

    @Override
    public String getResourcePath() {
        return this.resourcePath;
    }

    @Override
    public DataSyncStatus getStatus() {
        return this.status;
    }

    @Override
    public String getSyncRecordClass() {
        return this.syncRecordClass;
    }

    @Override
    public Long getSyncRecordId() {
        return this.syncRecordId;
    }

    @Override
    public DataSyncRequestType getType() {
        return this.type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    /**
     * Only the status and id setters override DataSyncRecord; the other fields change only through
     * this class's own setters or constructors.
     */
    @Override
    public void setStatus(DataSyncStatus status) {
        this.status = status;
    }

    public void setSyncRecordClass(String syncRecordClass) {
        this.syncRecordClass = syncRecordClass;
    }

    public void setSyncRecordId(Long syncRecordId) {
        this.syncRecordId = syncRecordId;
    }

    public void setType(DataSyncRequestType type) {
        this.type = type;
    }

    public DataSync(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Full constructor that sets every column, including a null id if one is passed.
     */
    public DataSync(Long id, String resourcePath, String payload, String extra, DataSyncRequestType type, DataSyncStatus status, String syncRecordClass, Long syncRecordId) {
        this.id = id;
        this.resourcePath = resourcePath;
        this.payload = payload;
        this.extra = extra;
        this.type = type;
        this.status = status;
        this.syncRecordClass = syncRecordClass;
        this.syncRecordId = syncRecordId;
    }
}
