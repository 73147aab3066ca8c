package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.ClientConfigurationRecord;

/**
 * One configuration entry sent by the server, a key and its text value; the key is the id.
 */
public class ClientConfiguration implements ClientConfigurationRecord {
    private String propertyKey;
    private String propertyValue;
    private Long remoteId;
    private DataSyncStatus restStatus;

    public ClientConfiguration() {
    }

    public ClientConfiguration(String propertyKey, String propertyValue) {
        this.propertyKey = propertyKey;
        this.propertyValue = propertyValue;
    }

    @Override
    public String getId() {
        return propertyKey;
    }

    @Override
    public void setId(String id) {
        this.propertyKey = id;
    }

    public String getPropertyKey() {
        return propertyKey;
    }

    public void setPropertyKey(String propertyKey) {
        this.propertyKey = propertyKey;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public String getResourcePath() {
        return "/null/";
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }
}
